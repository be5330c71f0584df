/*
 * Binds a list of Info records to rows of item_baoliao. Each row shows a nickname cut from the
 * record's name path, the content text, and an icon and a picture loaded through the shared
 * ImageLoader. Rows are recycled through a ViewHolder stored as the view's tag, and tapping the
 * picture opens MonitorActivity with that picture's URL.
 */
package com.lornetra.freeway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.object.Info;
import com.lornetra.freeway.ui.MonitorActivity;
import com.lornetra.freeway.util.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/***
 * @title 报料
 */
public class BaoliaoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Info> list;
    private Context context;


    /**
     * The list is stored as given, not copied, so getCount and getView read its current contents.
     */
    public BaoliaoAdapter(Context context, List<Info> list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Info getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id moves with its row when the list changes.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final int position = i;
        ViewHolder holder = null;
        // Only a fresh view is inflated and has its children looked up. A recycled view gets its
        // holder back through getTag, which only works because setTag runs at creation.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_baoliao, null);
            holder.icon = (ImageView) view.findViewById(R.id.imageView_icon);
            holder.pic = (ImageView) view.findViewById(R.id.imageView_pic);
            holder.name = (TextView) view.findViewById(R.id.textView_nickname);
            holder.title = (TextView) view.findViewById(R.id.textView_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // The nickname is the last path segment up to its first underscore. For example,
            // "dir/user_01.jpg" gives "user_01.jpg" and then "user"; a name with no slash or
            // underscore is used whole.
            String url = list.get(position).getName();
            String[] str = url.split("/");
            url = str[str.length-1];
            String[] str1 = url.split("_");
            String name = str1[0];
            holder.name.setText(name);
            holder.title.setText(list.get(position).getContent());
            ImageLoader.getInstance().displayImage(list.get(position).getImageUrl(), holder.pic,
                    Constant.options2());
            ImageLoader.getInstance().displayImage(list.get(position).getIconUrl(), holder.icon,
                    Constant.IconOption());
            // The listener is set again on every bind, so a recycled view opens the URL of the row
            // it now shows. position is final so the anonymous class can capture it.
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, MonitorActivity.class);
                    intent.putExtra("url",list.get(position).getImageUrl());
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            // Any failure, such as a null name, is only printed. The view is still returned with
            // whatever fields were set before the failure.
            e.printStackTrace();
        }
        return view;
    }

    public final class ViewHolder {
        public ImageView icon;
        public ImageView pic;
        public TextView name;
        public TextView title;
    }
}
