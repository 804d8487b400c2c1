/*
 * Applies a Typeface to Android widgets. Container methods set it directly on TextView children
 * found one or two levels down, or pass them to applyToView. Menu methods style each top-level
 * item and its direct submenu items, and every item goes through applyToMenuItem, which wraps the
 * title in a WiMenuItemTypefaceSpan. getInstance lazily creates one shared instance.
 */
package app.settings;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talnovex.androidacts.implement_module_widget.widget.utils.WiMenuItemTypefaceSpan;

/**
 * <function description="字体设置工具类">
 */
public class TypefaceUtils
    {
        /**
         * Public, static and reassignable. getInstance creates it on first use with no locking.
         */
        public static TypefaceUtils instance;
        public static TypefaceUtils getInstance()
        {
            if (instance == null){
                instance =new TypefaceUtils();
            }
            return instance;
        }
        public void applyToView(View view, Typeface typeface) {
            // Views that are not TextViews are left unchanged.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTypeface(typeface);
            }
        }
        public void applyToNavigationView(NavigationView navigationView, Typeface typeface){
            // Delegates to applyToMenu, which reaches the navigation menu's items and their direct
            // submenu items.
            Menu menu = navigationView.getMenu();
            applyToMenu(menu,typeface);
        }
        /**
         * 修改 toolbar 的字体
         *
         * @param toolbar  工具栏
         * @param typeface Typeface
         */
        public void applyToToolbar(Toolbar toolbar, Typeface typeface) {
            // Stops after the first direct TextView child, so any later TextView children keep
            // their typeface.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setTypeface(typeface);
                    break;
                }
            }
        }
        /**
         * 修改 tabLayout 的字体
         *
         * @param tabLayout tab
         * @param typeface  Typeface
         */
        public void applyToTabLayout(TabLayout tabLayout, Typeface typeface) {
            // Casts the first child and every tab child to ViewGroup, so a different child layout
            // throws ClassCastException. Only direct TextView children of each tab view are
            // changed.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(typeface);
                    }
                }
            }
        }

        /**
         * 修改 radioGroup 的字体
         *
         * @param radioGroup radio
         * @param typeface   Typeface
         */
        public void applyToRadioGroup(RadioGroup radioGroup, Typeface typeface) {
            // Only direct children are visited. RadioButton extends TextView, so each button
            // passes the check.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View view = radioGroup.getChildAt(i);
                if (view instanceof TextView) {
                    applyToView((TextView) view, typeface);
                }
            }
        }

        /**
         * 修改 subMenu 及其子菜单项的字体
         *
         * @param subMenu  菜单
         * @param typeface Typeface
         */
        public void applyToSubMenu(SubMenu subMenu, Typeface typeface) {
            // For each item, the items of its direct submenu are styled before the item itself.
            // Deeper nesting is not visited.
            for (int i = 0; i < subMenu.size(); i++) {
                MenuItem item = subMenu.getItem(i);
                SubMenu sMenuItem = item.getSubMenu();
                if (sMenuItem != null && sMenuItem.size() > 0) {
                    for (int j = 0; j < sMenuItem.size(); j++) {
                        applyToMenuItem(sMenuItem.getItem(j), typeface);
                    }
                }
                applyToMenuItem(item, typeface);
            }
        }

        /**
         * 修改 menu 的字体
         *
         * @param menu     菜单
         * @param typeface Typeface
         */
        public void applyToMenu(Menu menu, Typeface typeface) {
            // Uses the same two-level walk as applyToSubMenu, starting from a top-level Menu.
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                SubMenu subMenu = item.getSubMenu();
                if (subMenu != null && subMenu.size() > 0) {
                    for (int j = 0; j < subMenu.size(); j++) {
                        applyToMenuItem(subMenu.getItem(j), typeface);
                    }
                }
                applyToMenuItem(item, typeface);
            }
        }

        public final void applyToMenuItem(MenuItem menuItem, Typeface typeface) {
            // Rebuilds the whole title as a SpannableString with one span from 0 to its length.
            // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either end take the span too.
            SpannableString str = new SpannableString(menuItem.getTitle());
            WiMenuItemTypefaceSpan span = new WiMenuItemTypefaceSpan("", typeface);
            str.setSpan(span, 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(str);
        }

    }
