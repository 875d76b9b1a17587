package com.quameza.app.main.file.video;

import app.core.ch0;
import app.core.zg0;

import app.core.FileScanner;
import app.core.BaseActivity;
import app.core.NavigatorAdapter;
import app.core.Indicator;
import app.core.TitleView;
import app.core.LineIndicator;
import app.core.ColorTitleView;
import app.core.FileManager;
import app.core.ServiceLocator;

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

public class FileDetailActivity extends BaseActivity {
    public ImageView ivClose;
    public MagicIndicator magicIndicator;
    public NoScrollViewPager viewPager;
    /**
     * Tab labels, in the same order as the pages built in setupPager(). Title i labels page i.
     */
    public static final String[] tabTitles = new String[]{"聊天小视频", "拍摄的小视频", "保存的小视频"};

    /**
     * Fixed-size list view over tabTitles: entries can be replaced, but not added or removed.
     */
    public List<String> titles = Arrays.asList(tabTitles);

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setupContent() {
        setupPager();

        ivClose.setOnClickListener(view -> finish());
        FileManager fileManager = ServiceLocator.getInstance().createInstance(FileManager.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void setupPager() {
        final List<Fragment> fragments = new ArrayList<>();
        // All three pages read from this single getCategories() result, taken once when the pager
        // is set up.
        final FileScanner.FileCategories categories = FileScanner.getInstance().getCategories();
        fragments.add(new GridViewFragment(categories.getChatVideos(), categories.getChatVideoSize()));
        fragments.add(new GridViewTaskedFragment(categories.getTakenVideos(), categories.getTakenVideoSize()));
        fragments.add(new GridViewSavedFragment(categories.getSavedVideos(), categories.getSavedVideoSize()));
        // The limit equals the page count (3), so every page stays attached once created and keeps
        // its selection while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With this behavior only the visible page reaches RESUMED; the others stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Returns the instances built above, so the pager never creates new fragments
                // here.
                return fragments.get(i);
            }
        });

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
        final ch0 navigator = new ch0(this);
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.15f);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter() {

            @Override
            public int getCount() {
                // Titles and pages must stay equal in count (both 3) so every title has a page to
                // switch to.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                ColorTitleView simplePagerTitleView = new ColorTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Colors are ARGB hex. "#80FFFFFF" is white at about half opacity (0x80 = 128 of
                // 255).
                simplePagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to the page at the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public Indicator getIndicator(Context context) {
                LineIndicator linePagerIndicator = new LineIndicator(context);
                linePagerIndicator.setLineColor(Color.parseColor("#ffffff"));
                return linePagerIndicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        zg0.a(magicIndicator, viewPager);
    }
}
