/*
 * Shows a single event line: the constructor splits the raw text, and getView formats its first
 * record as a coloured label followed by a description. The label reads as a traffic event when
 * the record's first field is "1" and as a construction event otherwise.
 */
package com.lornetra.freeway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

public class HeiHeiAdapter extends BaseAdapter{
    private String rawData;//原始数据
    private String[] m;//存储由分号分离的字符串
    private String[] n;//存储经逗号分离后的字串
    private Context context;
    public HeiHeiAdapter(Context context, String rawData) {
        super();
        this.context = context;
        this.rawData = rawData;
        // Only the first ';' record is read. It must have at least two ',' fields, or n[1] throws
        // when the row is built.
        m=rawData.split(";");
        n=m[0].split(",");
        getView(0, null, null);
    }
    @Override
    public int getCount() {
        // There is always exactly one row, matching the single record shown.
        return 1;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // convertView is ignored, and a new layout is inflated on each call.
        convertView=inflater.inflate(R.layout.activity_heihei, null);
        TextView textView=(TextView)convertView.findViewById(R.id.textview22);
        if(n[0].equals("1")){//交通事件

            String str="交通事件："+n[1];
            int end=str.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // Both labels are four characters plus a full-width colon. Indices 0 to 5 therefore
            // colour the whole label blue, and 5 to the end colour the description black.
            builder.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 189)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK),5, end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        }else{
            String str="施工事件："+n[1];
            int end=str.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 189)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK),5, end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        }
        // The spans keep their own colours over this base text colour for the ranges they cover.
        textView.setTextColor(Color.BLACK);
        return convertView;
    }

}
