/*
 * Wraps an OSS object key and derives the file's display name and its title without the extension.
 */
package com.obvelix.cdr.cdr.util.oss;

public class OssFile {

    private final String id;

    public OssFile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id.substring(id.lastIndexOf('/') + 1);
    }

    /**
     * The file name without its extension.
     */
    public String getTitle() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name such as ".mp4" whole. For example, "a/02 x.mp4" gives the name "02
        // x.mp4" and the title "02 x".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
