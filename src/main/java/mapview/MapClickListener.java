package mapview;

/** Set on a {@link com.cytadex.map.MapDelegate} to hear of clicks on the map. */
public interface MapClickListener {
}
