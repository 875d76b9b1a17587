/*
 * Hosts three image pages in a pager under a tab strip, with a close button that finishes the
 * activity. setupContent builds the pages from the scanner's image categories, passing each page
 * its own file list and byte total. It then wires a navigator whose titles come from TAB_TITLES
 * and whose title clicks move the pager. A helper keeps the strip in step with the pager.
 */
package com.quameza.app.main.file.img;

import app.core.BaseActivity;
import app.core.ColorTitleView;
import app.core.CommonNavigator;
import app.core.FileManager;
import app.core.FileScanner;
import app.core.Indicator;
import app.core.LineIndicator;
import app.core.NavigatorAdapter;
import app.core.ServiceLocator;
import app.core.TitleView;
import app.core.ViewPagerHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileImgDetailActivity extends BaseActivity {
    /**
     * Tab labels in page order; index i must match the fragment added i-th in initTabs, because a
     * title click selects that pager index.
     */
    public static final String[] TAB_TITLES = new String[]{"浏览的图片", "下载的图片", "收藏的图片"};

    public ImageView ivClose;

    public MagicIndicator magicIndicator;

    public NoScrollViewPager viewPager;

    /**
     * Feeds the navigator's count and titles; Arrays.asList gives a fixed-size view over
     * TAB_TITLES.
     */
    public List<String> tabTitles = Arrays.asList(TAB_TITLES);

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setupContent() {
        initTabs();
        ivClose.setOnClickListener(view -> {
            finish();
        });
        FileManager fileManager = ServiceLocator.getInstance().get(FileManager.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        // Each page receives its list and byte total from this one scan result, taken at this
        // moment.
        FileScanner.FileCategories categories = FileScanner.getInstance().getImageCategories();
        fragments.add(new GridViewChatImgFragment(categories.getChatImgFiles(), categories.getChatImgSize()));
        fragments.add(new GridViewTakedImgFragment(categories.getTakedImgFiles(), categories.getTakedImgSize()));
        fragments.add(new GridViewSaveImgFragment(categories.getSaveImgFiles(), categories.getSaveImgSize()));

        // Every page stays attached when switching tabs, so its views and selection are not
        // rebuilt. With the resume-only-current behaviour, only the visible page is resumed.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Hands out the instances built above rather than creating new ones.
                return fragments.get(position);
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabTitles, which has three entries, the same number as the
                // fragment list.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public TitleView getTitleView(Context context, int index) {
                ColorTitleView colorTransitionPagerTitleView = new ColorTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // Unselected titles are half-transparent white and the selected one is opaque
                // white, in #AARRGGBB form.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so each title moves the pager to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public Indicator getIndicator(Context context) {
                LineIndicator indicator = new LineIndicator(context);
                indicator.setLineColor(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager page changes, the direction opposite to the title
        // clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }
}
