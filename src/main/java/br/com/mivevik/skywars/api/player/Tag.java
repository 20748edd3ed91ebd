/*
 * Plain value holder for a chat tag: its text, the permission tied to it, a padrao flag and an
 * order string, all freely changeable after construction.
 */
package br.com.mivevik.skywars.api.player;

public class Tag {

    private String tag;
    private String permission;
    private boolean padrao;
    private String order;

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPermission() {
        return permission;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isPadrao() {
        return padrao;
    }

    public String getTag() {
        return tag;
    }

    public String getOrder() {
        return order;
    }

    public void setPadrao(boolean padrao) {
        this.padrao = padrao;
    }

    /**
     * The parameter order differs from the field order, since order comes before permission, so
     * callers must pass the arguments in this order.
     */
    public Tag(String tag, String order, String permission, boolean padrao) {
        this.tag = tag;
        this.order = order;
        this.permission = permission;
        this.padrao = padrao;
    }

}
