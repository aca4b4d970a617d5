package app.widget.tabs;

/**
 * Gives the colour for a page or tab position.
 */
public interface TabColorizer {
    int getColor(int position);
}
