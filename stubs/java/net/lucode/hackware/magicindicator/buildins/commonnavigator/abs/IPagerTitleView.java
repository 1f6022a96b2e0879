// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView):
// one tab title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being left; leavePercent goes 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The page of this title is being scrolled in; enterPercent goes 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
