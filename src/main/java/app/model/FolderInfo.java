/*
 * Holds one folder row: a display name, an absolute path and a ready-made count label.
 */
package app.model;

public class FolderInfo {
    public String name;

    public String countText;

    public String path;


    public FolderInfo(String name, String path,String countText)
    {
        this.name=name;
        this.countText=countText;
        this.path=path;
    }
}
