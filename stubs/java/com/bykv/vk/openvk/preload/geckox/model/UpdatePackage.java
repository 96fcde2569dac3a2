package com.bykv.vk.openvk.preload.geckox.model;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's Gecko UpdatePackage, which is not served by any registry:
 * one resource package offered by the update server, as the project's statistics listeners read it.
 */
public class UpdatePackage {
    public String accessKey;
    public String channel;
    public String groupName;
    public Package fullPackage;
    public Package patch;

    public String getAccessKey() {
        return accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getGroupName() {
        return groupName;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public Package getPatch() {
        return patch;
    }

    /** A downloadable package (full or patch). */
    public static class Package {
        public long id;

        public Package(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
