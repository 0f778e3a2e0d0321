/*
 * Channel screen: shows the connected SSID and channel, a star rating for that channel, and the
 * channels rated 10 as a comma-separated recommendation. It also lists the common channels for
 * Channel_2G or Channel_5G with their ratings. The two tab views switch the highlighted background
 * and rebuild the list through showChannelsInfo, getAssessmentChannels and MSUtils.rateChannel,
 * which is called once per channel. Rows and the Wi-Fi channel header open the Wi-Fi info screen.
 * Leaving more than 20 seconds after setup starts an interstitial load through InterBaAd, and
 * InterBaFAd is used if that load fails.
 */
package com.galvozo.wifisignalmeter.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.wifisignalmeter.CInfo;
import com.galvozo.wifisignalmeter.CStaLayout;
import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.databinding.ActivityChannelBinding;
import com.galvozo.wifisignalmeter.util.MSUtils;
import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.galvozo.wifisignalmeter.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CAct extends BAct<ActivityChannelBinding> {

    /**
     * One list row: a channel number and its rating from MSUtils.rateChannel, shown as stars.
     */
    private class ChannelAssessment{
        private int channel;
        /**
         * In initData a value of exactly 10 marks the channel as recommended.
         */
        private int rate;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.channel);
    }

    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.toolbarHelp.titleBar;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Start of the on-screen time that onBackPressed compares against its 20-second threshold.
        startTime = System.currentTimeMillis();
        dataBinding.tv2g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.tv2g.setBackgroundResource(R.drawable.bg_2g_selected);
                dataBinding.tv5g.setBackgroundResource(R.drawable.bg_5g);
                // The list is rebuilt with fresh ratings on every tab click, not cached per range.
                showChannelsInfo(CInfo.Ranges.Channel_2G);
            }
        });

        dataBinding.tv5g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.tv2g.setBackgroundResource(R.drawable.bg_2g);
                dataBinding.tv5g.setBackgroundResource(R.drawable.bg_5g_selected);
                showChannelsInfo(CInfo.Ranges.Channel_5G);
            }
        });
        // Runs after both tab listeners exist, because initData may call tv5g.performClick to
        // switch to the connected band.
        initData();
        ScannerAdUtils.getInstance().checkBaseAd(this, null);
    }

    @Override
    protected void setListeners() {
        dataBinding.lvWifiChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntUtils.startWiFiInfoActivity(CAct.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 20*1000 = 20,000 ms. For example, backing out 25 s after initControls starts a load, and
        // 10 s after does not. super.onBackPressed runs first, so the load starts while the screen
        // is already closing.
        if (System.currentTimeMillis() - startTime > 20*1000){
            InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                @Override
                public void onFailed() {
                    // Only called when the first loader reports failure; the second loader is
                    // given no listener.
                    InterBaFAd.getInstance().loadInterstitialAd(null);
                }
            });
        }
    }

    /**
     * Wall-clock milliseconds, written once in initControls.
     */
    private long startTime;

    private void initData() {
        // wifi名称
        String ssid = Utils.getConnectedSsid(getApplicationContext());
        // A null or empty SSID leaves the name view with its layout text.
        if(!TextUtils.isEmpty(ssid)){
            dataBinding.tvWifiName.setText(ssid);
        }
        // 初始化
        mChannelAdapter = new ChannelAdapter();
        // The adapter is created and attached before the first showChannelsInfo, which does
        // nothing while mChannelAdapter is null.
        dataBinding.rvChannel.setAdapter(mChannelAdapter);
        dataBinding.rvChannel.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        showChannelsInfo(CInfo.Ranges.Channel_2G);
        CInfo connectedChannel = MSUtils.getInstance(CAct.this).getConnectedChannelInfo();
        if (connectedChannel != null){
            // Concatenating with "" passes a String, because TextView.setText(int) would treat the
            // number as a resource id.
            dataBinding.tvChannel.setText(connectedChannel.channel +"");
        }
        // Without connection info there is no channel to rate, so the rating and recommendation
        // stay empty.
        if (connectedChannel == null) {
            return;
        }
        // 信道评级
        dataBinding.tvRate.setStar(MSUtils.getInstance(CAct.this).rateChannel(MSUtils.getInstance(CAct.this).getConnectedChannelInfo().channel));
        // 推荐信道 评级为10
        List<ChannelAssessment> channelAssessmentList = null;
        // Any range other than Channel_2G, including null, takes the Channel_5G list.
        if (CInfo.Ranges.Channel_2G.equals(MSUtils.getInstance(CAct.this).getConnectedChannelInfo().range)){
            channelAssessmentList = getAssessmentChannels(CInfo.Ranges.Channel_2G);
        }else {
            channelAssessmentList = getAssessmentChannels(CInfo.Ranges.Channel_5G);
        }
        String channelRecommend = "";
        int size =0;
        if (channelAssessmentList != null){
            for (ChannelAssessment channelAssessment : channelAssessmentList){
                // The loop keeps running, but after 11 matches size < 11 blocks further ones. For
                // example, channels 1, 6 and 11 rated 10 build "1,6,11,".
                if (channelAssessment.rate == 10 && size < 11){
                    ++size;
                    channelRecommend = channelRecommend + channelAssessment.channel +",";
                }
            }
        }
        // Drops the trailing comma, so "1,6,11," becomes "1,6,11". With no channel rated 10 the
        // string stays "" and the view is cleared.
        if (channelRecommend.endsWith(",")) {
            channelRecommend = channelRecommend.substring(0, channelRecommend.length() - 1);
        }
        dataBinding.tvRecommendChannel.setText(channelRecommend);
        if (CInfo.Ranges.Channel_5G.equals(MSUtils.getInstance(CAct.this).getConnectedChannelInfo().range)) {
            // performClick runs the 5G tab listener, which swaps the backgrounds and reloads the
            // list, so the screen ends on the connected band.
            dataBinding.tv5g.performClick();
        }
    }

    // 信道列表
    private ChannelAdapter mChannelAdapter;

    private void showChannelsInfo(CInfo.Ranges range) {
        List<ChannelAssessment> channelAssessments = getAssessmentChannels(range);
        if (mChannelAdapter!=null)
            mChannelAdapter.setData(channelAssessments);
    }

    /**
     * Builds a new list on each call, in the order of the Utils channel list, pairing each channel
     * with its current rating.
     */
    private List<ChannelAssessment> getAssessmentChannels(CInfo.Ranges range) {
        List<Integer> channels = null;
        if (CInfo.Ranges.Channel_2G.equals(range)) {
            channels = Utils.getCommon2GChannels();
        } else  if (CInfo.Ranges.Channel_5G.equals(range)){
            channels = Utils.getCommon5GChannels();
        }
        List<ChannelAssessment> channelAssessmentList = new ArrayList<>();
        // range must be Channel_2G or Channel_5G; any other value leaves channels null.
        for (int i = 0; i < channels.size(); i++) {
            ChannelAssessment channelAssessment = new ChannelAssessment();
            channelAssessment.channel = channels.get(i);
            channelAssessment.rate = MSUtils.getInstance(CAct.this).rateChannel(channels.get(i));
            channelAssessmentList.add(channelAssessment);
        }
        return channelAssessmentList;
    }

    /**
     * Raw adapter with an anonymous ViewHolder; row views are looked up with findViewById on every
     * bind instead of being held in the holder.
     */
    private class ChannelAdapter extends RecyclerView.Adapter{

        private List<ChannelAssessment> mChannelAssessmentList;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The anonymous subclass body is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.adapter_channel ,parent,false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChannelAssessment channelAssessment = mChannelAssessmentList.get(position);
            TextView tvChannel = holder.itemView.findViewById(R.id.tv_channel);
            // String concatenation again avoids the setText(int) resource lookup.
            tvChannel.setText(channelAssessment.channel + "");
            CStaLayout cStaLayout = holder.itemView.findViewById(R.id.lv_starts);
            cStaLayout.setStar(channelAssessment.rate);
            // Every row opens the same info screen whatever its channel.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntUtils.startWiFiInfoActivity(CAct.this);
                }
            });
        }

        public void setData(List<ChannelAssessment> channelAssessmentList){
            this.mChannelAssessmentList = channelAssessmentList;
            // The whole list is replaced, so a full data-set change is signalled.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Before the first setData the list is null and the adapter shows no rows.
            if (mChannelAssessmentList != null) {
                return mChannelAssessmentList.size();
            }
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    protected void readIntent() {

    }
}
