package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models;

/**
 * One row of the newspapers table, or of livenews (name, url and status only). id is 0 for a row
 * that has not been read back from the database.
 */
public class NewsPaper {
    private int id;
    private String name;
    private String url;
    private String status;
    private String epaperurl;
    private String epaperstatus;
    private String is_new;

    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    public NewsPaper(String name, String url, String status, String epaperurl,
                     String epaperstatus, String is_new) {
        this(name, url, status);
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.is_new = is_new;
    }

    public NewsPaper(int id, String name, String url, String status, String epaperurl,
                     String epaperstatus, String is_new) {
        this(name, url, status, epaperurl, epaperstatus, is_new);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getIs_new() {
        return is_new;
    }
}
