package sh99.persistence.version;

import org.bukkit.Bukkit;

public class Version {
    private String apiVersion;

    public Version(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public Version(){
        // Bukkit reports e.g. "1.16.5-R0.1-SNAPSHOT"; keep the part before the first dash
        this.apiVersion = Bukkit.getBukkitVersion().split("-")[0];
    }

    public String getApiVersion(){
        return this.apiVersion;
    }

    // First four characters of the version with dots replaced by underscores
    public String getMinorApiVersion(){
        // "1.16.5" gives "1_16" but "1.8.8" gives "1_8_"; versions shorter than four characters
        // throw StringIndexOutOfBoundsException.
        return this.apiVersion.replace(".", "_").substring(0, 4);
    }

    // First four characters of the version as reported
    public String getDefaultMinorApiVersion() {
        return this.apiVersion.substring(0, 4);
    }


}
