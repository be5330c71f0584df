/*
 * Builds a road segment list from one delimited string. The constructor parses three '-' separated
 * parts into tables of comma fields, and getView renders one row per segment plus a closing row
 * for the last endpoint. Each segment row shows its start name and distance. It also reveals icons
 * for records in the second and third tables whose two endpoints match the segment in the same or
 * reverse direction. Tapping an icon opens SjFwqActivity for third-table matches or heiheiActivity
 * for second-table matches, passing the matched record's fourth field as "intentid".
 */
package com.lornetra.freeway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.ui.SjFwqActivity;
import com.lornetra.freeway.ui.heiheiActivity;

public class RoadInfoAdapter extends BaseAdapter{
    private String rawData;//原始数据
    /**
     * Holds the '-' separated parts: the segment list, then the records opened in heiheiActivity,
     * then those opened in SjFwqActivity.
     */
    String []v=null;//分离“-"

    String []m=null;
    String []m2=null;
    String []m3=null;
    private Context context;

    /**
     * n, n2 and n3 are m, m2 and m3 with each ';' record split into its ',' fields. In n, fields 0
     * and 1 are a segment's two endpoints and field 2 is its distance.
     */
    String[][] n = null;//store string which has divided into smaller strings
    String[][]n2=null;String[][]n3=null;

    public RoadInfoAdapter(Context context, String rawData) {
        super();
        this.context = context;
        this.rawData = rawData;
        System.out.println("字符串:"+rawData);
        // A limit of -1 keeps trailing empty parts, so "a-b-" still yields three parts. Fewer than
        // three parts makes v[2] throw; any parts past the third are ignored.
        v=rawData.split("-", -1);
        System.out.println("分离的字符串v为"+v+"-------");
        m=v[0].split(";");
        System.out.println("分离的字符串m为"+m+"-------");
        m2=v[1].split(";");
        System.out.println("分离的字符串m2为"+m2+"-------");
        m3=v[2].split(";");
        System.out.println("分离的字符串m3为"+m3+"-------");
        n=new String[m.length][];
        n2=new String[m2.length][];
        n3=new String[m3.length][];
        // An empty part still yields one record holding one empty field, because splitting ""
        // returns a single empty string. Such a record matches no non-empty station name, since
        // the field 0 comparison fails before field 1 is read.
        for(int i=0;i<m.length;i++){
            String []parts=m[i].split(",");
            n[i]=new String[parts.length];
            for (int j=0;j<parts.length;j++){
                n[i][j]=parts[j];
            }
        }
        for(int i=0;i<m2.length;i++){
            String []parts=m2[i].split(",");
            n2[i]=new String[parts.length];
            for (int j=0;j<parts.length;j++){
                n2[i][j]=parts[j];
            }
        }
        for(int i=0;i<m3.length;i++){
            String []parts=m3[i].split(",");
            n3[i]=new String[parts.length];
            for (int j=0;j<parts.length;j++){
                n3[i][j]=parts[j];
            }
        }
        System.out.println("获取的字符串n为"+n+"-------");
        System.out.println("获取的字符串n2为"+n2+"-------");
        System.out.println("获取的字符串n3为"+n3+"-------");
        getView(0, null, null);
    }

    @Override
    public int getCount() {
        // There is one row per segment plus a final row for the last segment's far endpoint. For
        // example, segments "A,B" and "B,C" give three rows: A, B and C.
        return n.length+1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new view is inflated on every call and convertView is ignored. As a result, icon
        // visibility and listeners set for another row never carry over.
        convertView=inflater.inflate(R.layout.item_roadinfo, null);
        RelativeLayout xrl=(RelativeLayout)convertView.findViewById(R.id.xrl);
        TextView textView=(TextView)convertView.findViewById(R.id.itemTitle3);
        TextView textView2=(TextView)convertView.findViewById(R.id.itemContent);
        ImageView iv =(ImageView)convertView.findViewById(R.id.img1_);
        ImageView iv2 =(ImageView)convertView.findViewById(R.id.img2_);
        ImageView iv3 =(ImageView)convertView.findViewById(R.id.img3_);
        ImageView iv4=(ImageView)convertView.findViewById(R.id.img4_);
        ImageView iv5=(ImageView)convertView.findViewById(R.id.img5_);
        ImageView iv6=(ImageView)convertView.findViewById(R.id.img6_);
        // Segment rows need at least three fields; the distance is shown with "km" on a second
        // line.
        if(position<n.length){
            textView.setText(n[position][0]);
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
            textView.setGravity(1);
            textView.setTextColor(Color.BLACK);
            textView2.setText(n[position][2]+"\n"+"km");
            textView2.setTextColor(Color.BLACK);
            textView2.setGravity(1);
            //联网信息、上传信息
            for(int i=0;i<n3.length;i++){
                // A third-table record running from this segment's start to its end shows iv, and
                // that record must have a fourth field. If several records match, each
                // setOnClickListener replaces the previous one, so the last matching id is the one
                // opened.
                if(n3[i][0].equals(n[position][0])&&n3[i][1].equals(n[position][1])){//找到和列表上相等的站点
                    iv.setVisibility(View.VISIBLE);
                    final String id=n3[i][3];//得到该站点的id
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sjfwqintent=new Intent(context, SjFwqActivity.class);
                            sjfwqintent.putExtra("intentid", id);
                            context.startActivity(sjfwqintent);
                        }
                    });
                }
            }
            for(int i=0;i<n3.length;i++){
                // Same search with the endpoints reversed, driving iv6 instead of iv.
                if(n3[i][0].equals(n[position][1])&&n3[i][1].equals(n[position][0])){//起点和终点相反的站点
                    iv6.setVisibility(View.VISIBLE);
                    final String id=n3[i][3];//得到该站点的id
                    iv6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sjfwqintent=new Intent(context, SjFwqActivity.class);
                            sjfwqintent.putExtra("intentid", id);
                            System.out.println("imageview1的id为"+id);
                            context.startActivity(sjfwqintent);
                        }
                    });
                }
            }

            //其他信息
            for(int i=0;i<n2.length;i++){
                // Second-table records running in the reverse direction show iv4 for type "1" and
                // iv5 for type "2"; any other type shows nothing. Both icons open heiheiActivity
                // with field 3 as the id.
                if(n2[i][0].equals(n[position][1])&&n2[i][1].equals(n[position][0])){
                    if(n2[i][2].equals("1")){		//如果在n2数组中的第三个位置前如果出现了1
                        iv4.setVisibility(View.VISIBLE);
                        final String id=n2[i][3];//得到该站点的id
                        iv4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent heiheiIntent=new Intent(context, heiheiActivity.class);
                                heiheiIntent.putExtra("intentid", id);//页面传值
                                System.out.println("imageview4的id为："+id);
                                context.startActivity(heiheiIntent);//跳转页面
                            }
                        });
                    }else if(n2[i][2].equals("2")){
                        iv5.setVisibility(View.VISIBLE);
                        final String id=n2[i][3];//得到该站点的id
                        iv5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent heiheiIntent=new Intent(context, heiheiActivity.class);
                                heiheiIntent.putExtra("intentid", id);//页面传值
                                System.out.println("imageview5的id为："+id);
                                context.startActivity(heiheiIntent);//跳转页面
                            }
                        });
                    }
                }
            }
            for(int i=0;i<n2.length;i++){

                // Second-table records running in the same direction as the segment map type "1"
                // to iv3 and type "2" to iv2.
                if(n2[i][0].equals(n[position][0])&&n2[i][1].equals(n[position][1])){
                    if(n2[i][2].equals("1")){		//如果在n2数组中的第三个位置前如果出现了1
                        iv3.setVisibility(View.VISIBLE);
                        final String id=n2[i][3];//得到该站点的id
                        iv3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent heiheiIntent=new Intent(context, heiheiActivity.class);
                                heiheiIntent.putExtra("intentid", id);//页面传值
                                System.out.println("imageview3的id为："+id);
                                context.startActivity(heiheiIntent);
                            }
                        });

                    }else if(n2[i][2].equals("2")){
                        iv2.setVisibility(View.VISIBLE);
                        final String id=n2[i][3];//得到该站点的id
                        iv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent heiheiIntent=new Intent(context, heiheiActivity.class);
                                heiheiIntent.putExtra("intentid", id);	//页面传值
                                System.out.println("imageview2的id为："+id);
                                context.startActivity(heiheiIntent);//跳转页面
                            }
                        });
                    }
                }
            }
        }
        // The closing row shows only the far endpoint of the last segment and hides the distance
        // and the icon container xrl. n always has at least one record, but that record needs a
        // second field here.
        if(position==n.length){
            textView.setText(n[n.length-1][1]);
            textView.setGravity(1);
            textView.setTextColor(Color.BLACK);
            textView2.setVisibility(View.GONE);
            xrl.setVisibility(View.GONE);
        }
        return convertView;
    }
}
