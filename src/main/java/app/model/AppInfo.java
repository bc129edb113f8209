package app.model;

/**
 * One row of the start screen's app list: its name and the link it opens.
 */
public class AppInfo {
    public String name;

    public String link;

    public AppInfo(String name, String link)
    {
        this.name=name;
        this.link=link;
    }
}
