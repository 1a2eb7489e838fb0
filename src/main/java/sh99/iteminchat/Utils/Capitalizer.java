package sh99.iteminchat.Utils;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Turns technical names into readable ones.
 */
public class Capitalizer {

  /**
   * Splits text at separator and joins the words by spaces, each lower-cased but its first letter.
   * @param text e.g. DIAMOND_SWORD
   * @param separator e.g. _
   * @return e.g. Diamond Sword
   */
  public static String decapitalizeSeperatedString(String text, String separator) {
    return Arrays.stream(text.split(Pattern.quote(separator)))
        .filter(word -> !word.isEmpty())
        .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase())
        .collect(Collectors.joining(" "));
  }
}
