/*
 * Two integer resource identifiers that fall in the same numeric range as Id's fields.
 */
package app.ui;

public final class PoolingTags {
    public static int is_pooling_container_tag = 0x7f0904c3;

    public static int pooling_container_listener_holder_tag = 0x7f0906ce;
}
