/*
 * Base activity for screens built with data binding. onCreate locks the screen to portrait and
 * inflates the subclass layout with DataBindingUtil. It then runs the subclass hooks in a fixed
 * order: toolbar setup, readIntent, initControls, setListeners. If getLayoutId returns -1, nothing
 * is bound, dataBinding stays null and none of the hooks run. Selecting the toolbar's up arrow is
 * routed to onBackPressed.
 */
package com.galvozo.wifisignalmeter.act;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.R;

public abstract class BAct<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Set only in onCreate when the layout id is not -1; every subclass hook runs after this
     * assignment, so the hooks can read views through it.
     */
    protected T dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        if (layoutId != -1){
            // Binding must come first because initToolBar reads the toolbar through dataBinding;
            // the toolbar is set up before initControls, so a subclass can already use
            // getSupportActionBar there.
            dataBinding = DataBindingUtil.setContentView(this, layoutId);
            initToolBar();
            readIntent();
            initControls(savedInstanceState);
            setListeners();
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either falls back to app_name. A null
     * toolbar skips everything here, including setSupportActionBar.
     */
    private void initToolBar(){
        Toolbar toolbar = getActivityToolBar();
        if (toolbar != null) {
            String title = getActivityTitle();
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            this.setSupportActionBar(toolbar);
            // Enables the up arrow on every screen; a subclass can turn it off again in
            // initControls.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id the action bar gives its up arrow, so the arrow behaves like
        // the back key.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Default of false reports toolbar menu clicks as unhandled; subclasses with a menu
        // override this.
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract String getActivityTitle();

    protected abstract Toolbar getActivityToolBar();

    protected abstract void initControls(Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void readIntent();
}
