/*
 * Lists station entries taken from the first string of the given array. The constructor splits
 * every string on full-width semicolons, but only the first string's pieces become rows. Each row
 * shows an entry's text up to its first full-width comma. The text is coloured when the entry's
 * third full-width-colon field is "使用" and suffixed with "(未启用)" otherwise.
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

public class SjFwqAdapter extends BaseAdapter{
    private String[] m;//存储初始的字串
    private String[][] n;//存储m的二维数组
    private String[] o;//存储用逗号分离的数组
    private String[] o1;//存储用冒号分离的数组
    private Context context;
    public SjFwqAdapter(Context context, String[] str) {
        super();
        this.context = context;
        m=str;
        // Every string is split here, although getCount and getView read only n[0]. An empty array
        // makes the constructor's own getView call throw.
        n=new String[m.length][];
        for(int i=0;i<m.length;i++){
            String []n1=m[i].split("；");
            n[i]=new String[n1.length];
            for(int j=0;j<n1.length;j++){
                n[i][j]=n1[j];
            }
        }
        getView(0, null, null);
    }
    @Override
    public int getCount() {
        return n[0].length;//返回n[0]的长度
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView=inflater.inflate(R.layout.activity_heihei, null);
        TextView textView=(TextView)convertView.findViewById(R.id.textview22);
        // o and o1 are fields but are overwritten on every call, so they only hold the latest
        // row's pieces.
        o=n[0][position].split("，");//根据逗号将字符区分开
        o1=n[0][position].split("：");
        String str=o[0];
        // Entries with fewer than two colons keep the layout's own text. For example, "A：B：使用"
        // splits into A, B and 使用 and takes the first branch, showing the whole entry because it
        // has no comma.
        if(o1.length>2){
            if(o1[2].equals("使用")){//当该站点开启时
                // end is the shown text's length; Math.min keeps both span ranges inside text
                // shorter than five characters.
                int end=o[0].length();
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                //由下标0至下标5修改颜色（不足5个字符时至末尾）
                builder.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 189)), 0, Math.min(5, end),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK),Math.min(5, end), end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(builder);
            }else{
                // The appended "(未启用)" is five characters, so str always reaches index 5 and the
                // fixed span bounds stay within the text.
                str=o[0]+"(未启用)";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                builder.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 189)), 0, 5,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK),5, str.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(builder);
            }
        }
        return convertView;
    }

}
