/*
 * Feeds a RecyclerView with one row per scanned network, showing channel, frequency, SSID,
 * upper-cased BSSID, security and level in dBm. The row also shows a percentage from
 * Utils.handleRssi, which is drawn on a single-model arc gauge. Tapping a row passes its entry to
 * IntUtils.startSignalInfoActivity. setData replaces the held list outright, while refreshData
 * merges a new scan into it by BSSID; both rebind everything through notifyDataSetChanged.
 */
package com.galvozo.wifisignalmeter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.Utils;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;
import java.util.List;

public class SigAda extends RecyclerView.Adapter{
    /**
     * Null until setData or refreshData runs; getItemCount treats null as an empty list.
     */
    private List<WSigInfo> mInfoList;
    private Activity mContext;
    public SigAda(Activity activity){
        this.mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mContext.getLayoutInflater()
        .inflate(R.layout.adapter_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The frequency shown is the mean of the left and right edges; both edges use the same
        // width / 2, so it always equals Utils.getFrequencyByChannel(channel).
        final WSigInfo signalInfo = mInfoList.get(position);
        ((ItemHolder) holder).channelView.setText(mContext.getString(R.string.channel)+": "+ signalInfo.cInfo.channel);
        ((ItemHolder) holder).frequencyView.setText(mContext.getString(R.string.frequency)+": "+
                (signalInfo.cInfo.getChannelLeft() + signalInfo.cInfo.getChannelRight()) / 2);
        ((ItemHolder) holder).ssidView.setText(signalInfo.SSID);
        ((ItemHolder) holder).macView.setText(signalInfo.BSSID.toUpperCase());
        ((ItemHolder) holder).securityView.setText(mContext.getString(R.string.analyzer_security)+" "+signalInfo.security);
        ((ItemHolder) holder).signalView.setText(signalInfo.level + " dbm");
        // The same percent feeds both the text label and the gauge progress.
        int percent = Utils.handleRssi(signalInfo.level) ;
        ((ItemHolder) holder).signalPercentView.setText(String.valueOf(percent));
        setSignalProgress(((ItemHolder) holder), percent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntUtils.startSignalInfoActivity(mContext, signalInfo);
            }
        });
    }

    /**
     * Every model gets the same progress, then the first is recoloured to colorPrimary;
     * initArcView adds exactly one model, so get(0) exists.
     */
    private void setSignalProgress(ItemHolder holder, int signal) {
        for (ArcProgressStackView.Model model : holder.signalArcView.getModels())
            model.setProgress(signal);
        holder.signalArcView.getModels()
                .get(0).setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        holder.signalArcView.animateProgress();
    }

    @Override
    public int getItemCount() {
        if (mInfoList == null) return 0;
        return mInfoList.size();
    }

    /**
     * Looks up the row's views once per inflated row so each bind only sets values.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        private TextView ssidView, macView,
                securityView, signalView, channelView, frequencyView, signalPercentView;

        private ArcProgressStackView signalArcView;


        public ItemHolder(View itemView) {
            super(itemView);
            ssidView = itemView.findViewById(R.id.tv_ssid);
            macView = itemView.findViewById(R.id.tv_mac);
            securityView = itemView.findViewById(R.id.tv_security);
            signalView = itemView.findViewById(R.id.tv_signal);
            channelView = itemView.findViewById(R.id.tv_channel);
            frequencyView = itemView.findViewById(R.id.tv_frequency);
            signalPercentView = itemView.findViewById(R.id.tv_signal_percent);
            signalArcView = itemView.findViewById(R.id.av_progress_signal);

            initArcView();
        }


        /**
         * Builds the gauge's only model with an empty title, progress 1 and colours parsed from
         * the first entry of each string array; Color.parseColor throws if an entry cannot be
         * parsed.
         */
        private void initArcView() {
            final String[] devlight = mContext.getResources().getStringArray(R.array.devlight);
            final String[] medicalExpress = mContext.getResources().getStringArray(R.array.medical_express);
            final ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
            models.add(new ArcProgressStackView.Model("", 1f, Color.parseColor(medicalExpress[0]), Color.parseColor(devlight[0])));
            signalArcView.setModels(models);
        }
    }

    public void setData(List<WSigInfo> list){
        mInfoList = list;
        notifyDataSetChanged();
    }


    /**
     * Each new entry scans the whole held list, so the cost grows with both sizes. Matched entries
     * keep their original SSID, security and channel and only take the new level. A held entry
     * with a null BSSID throws inside the try, is logged and counts as no match.
     */
    public void refreshData(List<WSigInfo> newInfo){
        // With nothing held yet, the entries are copied into a fresh list instead of keeping
        // newInfo itself.
        if (mInfoList == null){
            mInfoList = new ArrayList<>();
            mInfoList.addAll(newInfo);
        }else {
            boolean isHave ;
            for (WSigInfo nInfo: newInfo){
                isHave = false;
                for (WSigInfo info: mInfoList){
                    try {
                        if (info.BSSID.equals(nInfo.BSSID)) {
                            isHave = true;
                            // The level is changed in place on the held object, and the loop does
                            // not stop, so several held entries with one BSSID would all be
                            // updated.
                            if (info.level != nInfo.level) info.level = nInfo.level;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Entries with an unseen BSSID are appended, so rows keep their first-seen order.
                if(!isHave) mInfoList.add(nInfo);
            }
        }
        notifyDataSetChanged();
    }
}
