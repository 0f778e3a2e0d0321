/*
 * Shows a row of ten star images as a rating. After inflation it posts a task that inflates the
 * star layout into itself, collects the ten star views in order and applies any count stored
 * earlier. setStar clamps its count to 0..10 and only stores it while the stars do not exist yet.
 */
package com.galvozo.wifisignalmeter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CStaLayout extends FrameLayout {
    private List<ImageView> mStars = new ArrayList<>();
    private int mCount = 0;

    public CStaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CStaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Posting defers the inflation and lookups to a later message-queue turn, so setStar calls
        // made before then are kept in mCount and applied at the end of run.
        post(new Runnable() {
            @Override
            public void run() {
                View.inflate(getContext(), R.layout.view_stars, CStaLayout.this);
                mStars.add(findViewById(R.id.channel_start_0));
                mStars.add(findViewById(R.id.channel_start_1));
                mStars.add(findViewById(R.id.channel_start_2));
                mStars.add(findViewById(R.id.channel_start_3));
                mStars.add(findViewById(R.id.channel_start_4));
                mStars.add(findViewById(R.id.channel_start_5));
                mStars.add(findViewById(R.id.channel_start_6));
                mStars.add(findViewById(R.id.channel_start_7));
                mStars.add(findViewById(R.id.channel_start_8));
                mStars.add(findViewById(R.id.channel_start_9));
                setStar(mCount);
            }
        });
    }

    public void setStar(int count) {
        if (count > 10) {
            count = 10;
        }
        if (count < 0) {
            count = 0;
        }
        // The list stays empty until the posted task has filled it; storing the count here lets
        // that task apply it.
        if (mStars.size() == 0) {
            this.mCount = count;
            return;
        }
        // Example: count 3 enables stars 0 to 2 and disables stars 3 to 9; the loop assumes all
        // ten views were found.
        for (int i = 0; i < 10; i++) {
            if (i < count) {
                mStars.get(i).setImageResource(R.drawable.start_enable);
            } else {
                mStars.get(i).setImageResource(R.drawable.start_disable);
            }
        }
        postInvalidate();
    }
}
