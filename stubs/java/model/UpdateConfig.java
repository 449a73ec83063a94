// Stand-in for the UpdateAppUtils library: only the members this app calls.
package model;

/** Update behaviour flags read by update.UpdateAppActivity. */
public class UpdateConfig {
    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean force;

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
