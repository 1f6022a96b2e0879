/*
 * Gathers permission names as string constants in a nested permission class: five platform
 * permissions and one custom permission string.
 */
package com.galvetro;

public final class Manifest {
  public static final class permission {
    public static final String GET_TOP_ACTIVITY_INFO = "android.permission.GET_TOP_ACTIVITY_INFO";

    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

    public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";

    public static final String READ_LOGS = "android.permission.READ_LOGS";

    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    /**
     * A custom permission name rather than a platform one, held as the full string.
     */
    public static final String njtg = "getui.permission.GetuiService.com.njtg";
  }
}
