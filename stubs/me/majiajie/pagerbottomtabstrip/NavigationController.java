// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip.NavigationController): ties tabs to a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import java.util.List;

public class NavigationController {
    private final List<BaseTabItem> items;
    private ViewPager pager;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            items.get(i).setOnClickListener(v -> {
                check(index);
                if (pager != null) {
                    pager.setCurrentItem(index, false);
                }
            });
        }
        check(0);
    }

    /** A tab click selects its page, a page change checks its tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
        check(viewPager.getCurrentItem());
    }

    private void check(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
    }
}
