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

    // Major and two-digit minor version joined by an underscore: "1.16.5" gives "1_16", "1.8.8" gives "1_08"
    public String getMinorApiVersion(){
        String[] parts = this.apiVersion.split("\\.");
        return String.format("%s_%02d", parts[0], Integer.parseInt(parts[1]));
    }

    // Major and minor version as reported: "1.8.8" gives "1.8"
    public String getDefaultMinorApiVersion() {
        String[] parts = this.apiVersion.split("\\.");
        return parts[0] + "." + parts[1];
    }


}
