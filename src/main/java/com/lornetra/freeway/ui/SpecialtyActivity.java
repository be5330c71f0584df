/*
 * Builds a screen of thirty-one text entries, each of which switches between a three-line view
 * ending in an ellipsis and an expanded view when tapped, plus a back image that closes the
 * screen. onCreate inflates the layout, looks up every entry once into final locals, and gives
 * each entry its own anonymous click listener. The listeners share no field; they share state only
 * through the TextView settings, because each expand writes the ellipsis and line limits of all
 * thirty other entries. Right after any expand, the tapped entry is the only open one. Each
 * listener also keeps a private flag that only taps on its own entry change.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

/**
 * The activity declares no instance state of its own; per-entry state lives in the listener
 * objects and in the views they configure.
 */
public class SpecialtyActivity extends Activity {
	
	private static final int DEFAULT_MAX_LINE_COUNT=20;
	
	/**
	 * Wires the whole screen in one pass: layout, then back control, then entry lookups, then the
	 * thirty-one listeners. Once it returns, only the listeners react to taps.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity subclasses must call through to the superclass here; the framework throws if
		// onCreate returns without doing so.
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById call below, because the lookups
		// search this inflated hierarchy; called earlier, they would find nothing.
		setContentView(R.layout.activity_techanmain);
	
		// The cast requires title_back to be an ImageView or a subclass in the layout; any other
		// view type raises ClassCastException at start-up.
		ImageView back=(ImageView)findViewById(R.id.title_back);
		// The listener is anonymous, so inside it plain "this" is the listener, which is why the
		// activity is reached through SpecialtyActivity.this below.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish() closes this activity, and the framework then shows whatever sits below
				// it in the task's back stack.
				SpecialtyActivity.this.finish();				
			}
		});
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Every entry is held in a final local so the anonymous listeners can capture it, as Java
		// requires for captured locals. Each listener captures all thirty-one references, because
		// each expand collapses every other entry.
		final TextView tv=(TextView)findViewById(R.id.duanshumi);
		final TextView tv1=(TextView)findViewById(R.id.damaha);
		final TextView tv2=(TextView)findViewById(R.id.shuangchengtiangua);
		final TextView tv3=(TextView)findViewById(R.id.linwa);
		final TextView tv4=(TextView)findViewById(R.id.laodingfeng);
		final TextView tv5=(TextView)findViewById(R.id.muer);
		final TextView tv6=(TextView)findViewById(R.id.wulacao);
		final TextView tv7=(TextView)findViewById(R.id.diaopi);
		final TextView tv8=(TextView)findViewById(R.id.meidiao);
		final TextView tv9=(TextView)findViewById(R.id.aohua);
		final TextView tv10=(TextView)findViewById(R.id.renshen);
		final TextView tv11=(TextView)findViewById(R.id.dadou);
		final TextView tv12=(TextView)findViewById(R.id.wuchangdami);
		final TextView tv13=(TextView)findViewById(R.id.houtou);
		final TextView tv14=(TextView)findViewById(R.id.youdoujiao);
		final TextView tv15=(TextView)findViewById(R.id.zhenmo);
		final TextView tv16=(TextView)findViewById(R.id.zhangfeiparou);
		final TextView tv17=(TextView)findViewById(R.id.huashupi);
		final TextView tv18=(TextView)findViewById(R.id.niandoubao);
		final TextView tv19=(TextView)findViewById(R.id.yeshenglanmei);
		final TextView tv20=(TextView)findViewById(R.id.yumaohua);
		final TextView tv21=(TextView)findViewById(R.id.manaodiao);
		final TextView tv22=(TextView)findViewById(R.id.hongchang);
		final TextView tv23=(TextView)findViewById(R.id.songzi);
		final TextView tv24=(TextView)findViewById(R.id.lurong);
		final TextView tv25=(TextView)findViewById(R.id.kaorou);
		final TextView tv26=(TextView)findViewById(R.id.xunhuangyu);
		final TextView tv27=(TextView)findViewById(R.id.dalieba);
		final TextView tv28=(TextView)findViewById(R.id.gewasi);
		final TextView tv29=(TextView)findViewById(R.id.xiangshuidami);
		// The layout must hold all thirty-one ids as TextViews. Adding an entry needs a lookup
		// here, a listener of its own, and a collapse pair in every existing listener; otherwise
		// the new entry stays open when another entry expands.
		final TextView tv30=(TextView)findViewById(R.id.liubian);
		// Each click toggles its own entry between fully expanded and three lines; expanding collapses all others
		tv.setOnClickListener(new View.OnClickListener() {
			// Each listener keeps its own flag, and only clicks on its own entry change it. When
			// another entry's expand collapses this one, its ellipsis is back, so the next click
			// here takes the expand branch although the flag is still false. The flag starts true,
			// so the first click on an entry always takes the expand branch, whatever height the
			// layout first gives it.
			Boolean flag=true;
			// Runs on the UI thread for each tap on tv. Both branches only change TextView
			// settings, and the new line limits show at the next layout pass after this method
			// returns.
			public void onClick(View v) {
				// Three cases pick the branch: flag true expands; flag false with an ellipsis set
				// expands; flag false with no ellipsis collapses. A collapse always sets the flag
				// to true and the ellipsis to END together, so after tv's first tap the outcome
				// depends only on the ellipsis.
				if(flag||tv.getEllipsize()!=null){
					flag=false;
					// A null ellipsis is what the test above later reads as "open". A null
					// ellipsis together with a false flag is the only state that leads into the
					// collapse branch.
					tv.setEllipsize(null);
					// Logs the pixel height from the last layout at info level. The value is the
					// size tv had before this tap, because the new limits have not been laid out
					// yet.
					Log.i("tv.getLineCount()", tv.getHeight()+"");
					// TextView returns 0 here when no layout has been built. Otherwise the count
					// comes from the current layout, read before the line limits below change.
					int textline=tv.getLineCount();
					
					// setLines sets both the minimum and the maximum line count to textline. On
					// its own, that would hold tv at exactly that many lines.
					tv.setLines(textline);
					// Replaces only the maximum, so tv ends with a range from textline to 21
					// lines. Example: a count of 3 gives 3 to 21 lines; a text that wraps to 30
					// lines shows its first 21, with no ellipsis, since the ellipsis was cleared
					// above.
					tv.setMaxLines(21);
					// From here on, each of the thirty other entries gets END and exactly three
					// lines, so tv is the only open entry after this tap. An entry already in that
					// state does not change.
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					// tv30 ends the list. tv never appears in its own list; adding it there would
					// put the ellipsis straight back and undo the expand done above.
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Reached only when tv was opened by its own last tap and no other listener
					// has collapsed it since. The other entries keep whatever state they had.
					flag=true;
					// With END and setLines(3), the height is fixed at three lines: a one-line
					// text still takes three line heights, and a ten-line text shows three lines
					// with an ellipsis at the end of the third.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
				}
			}
		});
		// Same toggle for tv1. Its expand branch clears tv1's ellipsis, gives it a range from its
		// current line count up to 21, and collapses tv and tv2 through tv30.
		tv1.setOnClickListener(new View.OnClickListener() {
			
			// An instance field of this anonymous listener, so it lives as long as tv1 keeps the
			// listener. It is true before tv1's first tap and after each collapse made by this
			// listener.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tapping tv1 expands it and sets flag false; tapping tv2 puts an ellipsis
				// on tv1; tapping tv1 again finds flag false but the ellipsis set, so tv1 expands
				// instead of collapsing.
				if(flag||tv1.getEllipsize()!=null){
					flag=false;
					tv1.setEllipsize(null);
					Log.i("tv1.getLineCount()", tv1.getHeight()+"");
					int textline=tv1.getLineCount();
					// Example: with a count of 4, setLines(4) pins tv1 at exactly 4 lines, and the
					// setMaxLines(21) call on the next line raises the top so tv1 can grow to 21.
					tv1.setLines(textline);
					tv1.setMaxLines(21);
					// tv comes first here because tv1 is the entry being expanded. The order has
					// no effect: each pair sets the same two values, and nothing is measured in
					// between.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Changes only tv1. Setting the flag back to true keeps the rule that a
					// collapsed entry expands on its next tap.
					flag=true;
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
				}
			}
		});
		// Same toggle for tv2. This listener differs from tv1's only in the entry it expands and
		// in tv taking the place tv2 would have in the collapse list.
		tv2.setOnClickListener(new View.OnClickListener() {
			
			// A boxed Boolean that the if test unboxes. It is never null, because it is only ever
			// assigned the literals true and false.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Three taps on tv2 with no other taps between: the first expands (flag true), the
				// second collapses (flag false, no ellipsis), and the third expands again (flag
				// true).
				if(flag||tv2.getEllipsize()!=null){
					flag=false;
					tv2.setEllipsize(null);
					Log.i("tv2.getLineCount()", tv2.getHeight()+"");
					int textline=tv2.getLineCount();
					// If the count read above is 0, setLines(0) followed by setMaxLines(21) leaves
					// tv2 free to take anywhere from 0 to 21 lines.
					tv2.setLines(textline);
					tv2.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					// tv takes tv2's slot in this sequence and is collapsed like every other
					// entry, so only tv2 stays open.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapses tv2 alone. The flag goes back to true, and the END ellipsis set on
					// the next line agrees with it, so the following tap expands.
					flag=true;
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
				}
			}
		});
		// Same toggle, applied to tv3. Expanding it collapses tv1, tv2, tv and tv4 through tv30.
		// Its flag is separate; a collapse caused by another entry shows in its ellipsis.
		tv3.setOnClickListener(new View.OnClickListener() {
			
			// No other listener can reach this flag, so no tap elsewhere resets it. The views'
			// ellipsis settings are the only state the listeners share.
			Boolean flag=true;
			
			public void onClick(View v) {
				// The test reads tv3's ellipsis at tap time. Without that second operand, a tv3
				// collapsed by another entry while its flag is still false would take the collapse
				// branch, and the tap would change nothing visible except the flag.
				if(flag||tv3.getEllipsize()!=null){
					flag=false;
					tv3.setEllipsize(null);
					Log.i("tv3.getLineCount()", tv3.getHeight()+"");
					int textline=tv3.getLineCount();
					// Example: 6 counted lines give 6 to 21 once the next line raises the maximum.
					tv3.setLines(textline);
					tv3.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					// tv is the third pair in tv3's list. Each listener lists the thirty entries
					// other than its own in ascending order, with tv in the tapped entry's place.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Entering here means tv3 is open from its own previous tap. The flag reset to
					// true matches the END ellipsis set on the next line.
					flag=true;
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
				}
			}
		});
		// Same toggle for tv4. Its list runs tv1, tv2, tv3, tv, then tv5 to tv30, so whichever of
		// those is open closes when tv4 opens.
		tv4.setOnClickListener(new View.OnClickListener() {
			
			// Starts true, so the first branch taken for tv4 is the expand branch, independent of
			// tv4's initial ellipsis.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tv4 is open, then tv9 is tapped, and tv9's listener gives tv4 an
				// ellipsis. tv4's flag is still false, yet its next tap expands it because the
				// ellipsis is no longer null.
				if(flag||tv4.getEllipsize()!=null){
					flag=false;
					tv4.setEllipsize(null);
					Log.i("tv4.getLineCount()", tv4.getHeight()+"");
					int textline=tv4.getLineCount();
					tv4.setLines(textline);
					// The cap of 21 is the same literal in all thirty-one listeners; changing it
					// means editing each of them.
					tv4.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					// tv is collapsed in the fourth slot here. As in every listener, tapping tv4
					// does not itself change tv4's flag-independent state in any other listener.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closes tv4 only. Afterwards tv4 has flag true and an ellipsis, and either
					// one alone would send the next tap to the expand branch.
					flag=true;
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
				}
			}
		});
		// Same toggle for tv5, with tv in the fifth slot of its collapse list. One expand makes
		// sixty setter calls on the other entries, two for each.
		tv5.setOnClickListener(new View.OnClickListener() {
			
			Boolean flag=true;
			
			public void onClick(View v) {
				// Once tv5 has been tapped, flag true implies an ellipsis is set, because only the
				// collapse branch sets the flag to true and it sets END in the same step.
				if(flag||tv5.getEllipsize()!=null){
					flag=false;
					// Clearing the ellipsis before counting lines means the expand does not depend
					// on how tv5 looked before, whether collapsed by its own tap or by another
					// entry's.
					tv5.setEllipsize(null);
					Log.i("tv5.getLineCount()", tv5.getHeight()+"");
					int textline=tv5.getLineCount();
					// Example: with a count of 2, tv5 keeps at least two lines and may grow to 21
					// as its full text is laid out.
					tv5.setLines(textline);
					tv5.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					// tv sits after tv4 and before tv6 here. Dropping any pair from this list
					// would leave that entry open beside tv5 after this tap.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapse branch: reached only on a tap that finds tv5 open, with flag false
					// and no ellipsis.
					flag=true;
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
				}
			}
		});
		// Same toggle for tv6. When tv6 expands it collapses tv1 to tv5, tv, and tv7 to tv30, and
		// leaves only itself open.
		tv6.setOnClickListener(new View.OnClickListener() {
			
			// Like each of these flags, this one outlives a single tap. Its value carries from one
			// tap on tv6 to the next, however many taps on other entries happen between.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tv6 open, user taps tv6 → flag false and no ellipsis → collapse. tv6
				// open, user taps tv12 and then tv6 → ellipsis set → expand.
				if(flag||tv6.getEllipsize()!=null){
					flag=false;
					tv6.setEllipsize(null);
					Log.i("tv6.getLineCount()", tv6.getHeight()+"");
					int textline=tv6.getLineCount();
					// Holds the counted lines as a floor. setMaxLines on the next line then allows
					// up to 21.
					tv6.setLines(textline);
					tv6.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					// tv takes the sixth slot. Setting END again on an entry that already has it
					// requests no change of ellipsis.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Flag back to true. From now on, tv6 is collapsed and will expand on its next
					// tap.
					flag=true;
					// A two-line text collapsed here is padded to three line heights, because
					// setLines fixes both bounds at three.
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
				}
			}
		});
		// Same toggle for tv7, with tv between tv6 and tv8 in its collapse list.
		tv7.setOnClickListener(new View.OnClickListener() {
			
			// True at creation. It turns false only in tv7's expand branch and true only in tv7's
			// collapse branch.
			Boolean flag=true;
			
			public void onClick(View v) {
				// If tv7 is already open and collapsed by nobody, this test is false and tv7
				// collapses; in every other state the tap opens tv7.
				if(flag||tv7.getEllipsize()!=null){
					flag=false;
					tv7.setEllipsize(null);
					Log.i("tv7.getLineCount()", tv7.getHeight()+"");
					// Read after the ellipsis change; if no layout exists yet, the count is 0 and
					// the floor becomes zero lines.
					int textline=tv7.getLineCount();
					// The call order matters: if setMaxLines(21) came first, this setLines would
					// pull the maximum back down to textline and tv7 would not grow.
					tv7.setLines(textline);
					tv7.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					// Every other entry, tv included, is forced to END and three lines; tv7 is
					// never in this list, so its cleared ellipsis survives.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapse reached only from tv7's own open state; no other entry is touched.
					flag=true;
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
				}
			}
		});
		// Same toggle, applied to tv8. The first click always expands; after that, clicks
		// alternate, and a click after another entry's expand collapsed tv8 expands it.
		tv8.setOnClickListener(new View.OnClickListener() {
			
			// The flag matters only until tv8's first tap; after that, a true flag always comes
			// with the END ellipsis, so the ellipsis test alone gives the same branch.
			Boolean flag=true;
			
			public void onClick(View v) {
				// The two operands are checked in order; when flag is true, the ellipsis is not
				// read at all.
				if(flag||tv8.getEllipsize()!=null){
					flag=false;
					tv8.setEllipsize(null);
					Log.i("tv8.getLineCount()", tv8.getHeight()+"");
					int textline=tv8.getLineCount();
					// The floor set here is overwritten only by the next expand of tv8 or by a
					// collapse, which sets exactly three lines.
					tv8.setLines(textline);
					// tv8's maximum of 21 stays in force until tv8 is collapsed again, whether by
					// its own tap or by another entry's expand.
					tv8.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					// tv takes the eighth slot in the list. Entries tv9 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closing tv8 here leaves every entry collapsed, since any other open entry
					// was already closed when tv8 opened.
					flag=true;
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
				}
			}
		});
		// Same toggle for tv9. Its expand also collapses tv, which sits between tv8 and tv10.
		tv9.setOnClickListener(new View.OnClickListener() {
			
		// A listener-local flag. Replacing this listener with a new one would start a fresh flag
		// at true.
		Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tap tv9 (expand), tap tv9 (collapse), tap tv10 (tv9 stays collapsed), tap
				// tv9 (flag true, expand).
				if(flag||tv9.getEllipsize()!=null){
					flag=false;
					tv9.setEllipsize(null);
					// The logged height is from before this tap's changes; after a collapse it
					// reflects tv9's three-line height.
					Log.i("tv9.getLineCount()", tv9.getHeight()+"");
					int textline=tv9.getLineCount();
					// Floor equals the count read just above; the maximum is raised on the next
					// line.
					tv9.setLines(textline);
					tv9.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					// tv is in tv9's own slot; otherwise the sequence is tv1 to tv8, then tv10 to
					// tv30.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Only tv9 collapses. Any entry that tv9's expand had closed stays closed.
					flag=true;
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
				}
			}
		});
		// Same toggle for tv10. It expands tv10 and closes all thirty others, tv included, in one
		// tap.
		tv10.setOnClickListener(new View.OnClickListener() {
			
		// Boxed flag private to this listener; tv10's state as seen by other listeners is only its
		// ellipsis and line limits.
		Boolean flag=true;
			
			public void onClick(View v) {
				// With flag false, a non-null ellipsis means some other listener closed tv10 after
				// tv10's last expand; the tap then reopens it.
				if(flag||tv10.getEllipsize()!=null){
					flag=false;
					tv10.setEllipsize(null);
					Log.i("tv10.getLineCount()", tv10.getHeight()+"");
					// The count becomes the floor of tv10's range. With a count of 3, tv10 can
					// show from 3 to 21 lines.
					int textline=tv10.getLineCount();
					// Leaving out the next setMaxLines would keep tv10 at exactly textline lines,
					// so text beyond that count would not show.
					tv10.setLines(textline);
					tv10.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					// tv is closed in tv10's slot; tv11 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// tv10 goes back to END and three lines. Its flag is true again, so the next
					// tap reopens it.
					flag=true;
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
				}
			}
		});
		// Same toggle for tv11. The list it collapses is tv1 to tv10, tv, then tv12 to tv30.
		tv11.setOnClickListener(new View.OnClickListener() {
			
			// Changes only inside this listener; tv11's expand or collapse by other listeners
			// never writes it.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Example: after tv11 opens and tv20 then opens, tv11 has END; a tap on tv11 finds
				// the ellipsis and reopens it, closing tv20.
				if(flag||tv11.getEllipsize()!=null){
					flag=false;
					tv11.setEllipsize(null);
					Log.i("tv11.getLineCount()", tv11.getHeight()+"");
					// Example: if the count is 5, tv11 holds at least five lines, and the next
					// line lets it reach 21.
					int textline=tv11.getLineCount();
					tv11.setLines(textline);
					tv11.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					// The pair for tv comes in tv11's place; the other twenty-nine pairs follow
					// ascending order.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapsing tv11 is the only way its own listener closes it; every other
					// close comes from another entry's expand branch.
					flag=true;
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
				}
			}
		});
		// Same toggle for tv12. The expand closes tv1 to tv11, tv, and tv13 to tv30.
		tv12.setOnClickListener(new View.OnClickListener() {
			
			// Starts true; after the first tap on tv12 it alternates with tv12's own collapses and
			// expands.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Open state for tv12 means flag false and no ellipsis. Every other combination
				// leads to the expand branch.
				if(flag||tv12.getEllipsize()!=null){
					flag=false;
					tv12.setEllipsize(null);
					Log.i("tv12.getLineCount()", tv12.getHeight()+"");
					int textline=tv12.getLineCount();
					// Both bounds are set to the count first; the next line then lifts the upper
					// bound only.
					tv12.setLines(textline);
					tv12.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					// tv fills tv12's slot. Removing the pair for tv would leave tv open beside
					// tv12.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// A collapse closes no other entry, so it is how the screen ends with no entry
					// open.
					flag=true;
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
				}
			}
		});
		// Same toggle, applied to tv13. Its flag is its own; when another entry collapses tv13, its
		// ellipsis makes the next click expand it.
		tv13.setOnClickListener(new View.OnClickListener() {
			
			// Set to false by tv13's expand; that false value, combined with a null ellipsis,
			// marks tv13 as opened by its own tap.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Reads tv13's own ellipsis, which any of the thirty other listeners may have set
				// to END since tv13's last tap.
				if(flag||tv13.getEllipsize()!=null){
					// Marks tv13 as opened by its own tap; with the null ellipsis set next, the
					// following tap will collapse it unless another entry's expand closes it
					// first.
					flag=false;
					tv13.setEllipsize(null);
					Log.i("tv13.getLineCount()", tv13.getHeight()+"");
					int textline=tv13.getLineCount();
					// The floor is the count read on the previous line; example: 7 gives a range
					// of 7 to 21 once the maximum is raised.
					tv13.setLines(textline);
					tv13.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					// tv comes after tv12 and before tv14 in this list.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Returns tv13 to three ellipsized lines and resets the flag, so both state
					// markers agree.
					flag=true;
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
				}
			}
		});
		// Same toggle for tv14. Its collapse list is tv1 to tv13, tv, then tv15 to tv30.
		tv14.setOnClickListener(new View.OnClickListener() {
			
			// Lives for the life of this listener object; no code reads or writes it outside
			// onClick below.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: open tv14, open tv, open tv14 again. The middle step gave tv14 an
				// ellipsis, so the third tap expands rather than collapses.
				if(flag||tv14.getEllipsize()!=null){
					flag=false;
					tv14.setEllipsize(null);
					Log.i("tv14.getLineCount()", tv14.getHeight()+"");
					int textline=tv14.getLineCount();
					// Sets both bounds to the count, leaving the next call to raise the maximum to
					// 21.
					tv14.setLines(textline);
					tv14.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					// tv is closed in the fourteenth slot; closing happens even if tv is already
					// closed.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Only tv14 is changed; flag true plus END means its next tap opens it.
					flag=true;
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
				}
			}
		});
		// Same toggle for tv15, whose expand closes tv1 to tv14, tv, and tv16 to tv30.
		tv15.setOnClickListener(new View.OnClickListener() {
			
			// Starts true so that tv15's first tap opens it, whatever ellipsis the layout set.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Only flag false together with a null ellipsis leads into the collapse branch;
				// that pair exists only right after tv15's own expand.
				if(flag||tv15.getEllipsize()!=null){
					flag=false;
					tv15.setEllipsize(null);
					Log.i("tv15.getLineCount()", tv15.getHeight()+"");
					int textline=tv15.getLineCount();
					// A count of 1 gives a range of 1 to 21 lines after the next call.
					tv15.setLines(textline);
					tv15.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					// tv takes tv15's slot. The list still holds exactly the thirty entries other
					// than tv15.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closing tv15 here does not reopen any entry that tv15's expand closed.
					flag=true;
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
				}
			}
		});
		// Same toggle for tv16; tv sits between tv15 and tv17 in its collapse list.
		tv16.setOnClickListener(new View.OnClickListener() {
			
			// Private state of this listener; listeners do not read one another's flags.
			Boolean flag=true;
			
			public void onClick(View v) {
				// If tv16 is collapsed by any means, this condition is true; it is false only
				// while tv16 remains open from its own expand.
				if(flag||tv16.getEllipsize()!=null){
					flag=false;
					tv16.setEllipsize(null);
					Log.i("tv16.getLineCount()", tv16.getHeight()+"");
					int textline=tv16.getLineCount();
					// Minimum and maximum both become the count here; the following call relaxes
					// only the maximum.
					tv16.setLines(textline);
					tv16.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					// tv is closed in tv16's place; tv17 to tv30 come next.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// tv16 returns to three lines with END; no other entry is affected.
					flag=true;
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
				}
			}
		});
		// Same toggle for tv17. Expanding it closes tv1 to tv16, tv, and tv18 to tv30.
		tv17.setOnClickListener(new View.OnClickListener() {
			
			// Boxed Boolean set only to literals, so unboxing in the test never meets null.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tv17 opened and tapped again collapses; tv17 opened, then tv3 opened,
				// then tv17 tapped reopens tv17 and closes tv3.
				if(flag||tv17.getEllipsize()!=null){
					flag=false;
					tv17.setEllipsize(null);
					Log.i("tv17.getLineCount()", tv17.getHeight()+"");
					int textline=tv17.getLineCount();
					// The count is a floor; with the 21 cap on the next line, tv17's height
					// follows its text within that range.
					tv17.setLines(textline);
					tv17.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					// tv fills the seventeenth slot of this list.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Reached only from tv17's own open state; the flag reset matches the END set
					// next.
					flag=true;
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
				}
			}
		});
		// Same toggle for tv18, with tv in its collapse list between tv17 and tv19.
		tv18.setOnClickListener(new View.OnClickListener() {
			
			// Each listener object has its own copy of this flag, so tv18's history is kept apart
			// from the other thirty.
			Boolean flag=true;
			
			public void onClick(View v) {
				// When tv18 is open from its own tap and untouched since, this is false and the
				// tap closes it; otherwise the tap opens it.
				if(flag||tv18.getEllipsize()!=null){
					flag=false;
					tv18.setEllipsize(null);
					Log.i("tv18.getLineCount()", tv18.getHeight()+"");
					int textline=tv18.getLineCount();
					// Example: a count of 8 keeps at least 8 lines; the next call allows up to 21.
					tv18.setLines(textline);
					tv18.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					// tv is collapsed in tv18's position; the other pairs run ascending.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapses tv18 only; any other entry keeps the state it had.
					flag=true;
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
				}
			}
		});
		// Same toggle for tv19. Its expand closes tv1 to tv18, tv, and tv20 to tv30.
		tv19.setOnClickListener(new View.OnClickListener() {
			
		// Starts true; tv19's collapse branch is the only place it turns true again after the
		// first tap.
		Boolean flag=true;
			
			public void onClick(View v) {
				// After the first tap, flag true always comes with END, so for tv19 the ellipsis
				// alone decides.
				if(flag||tv19.getEllipsize()!=null){
					flag=false;
					tv19.setEllipsize(null);
					Log.i("tv19.getLineCount()", tv19.getHeight()+"");
					int textline=tv19.getLineCount();
					// setLines before setMaxLines, as in every listener: reversing them would
					// leave the maximum at the counted value.
					tv19.setLines(textline);
					tv19.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					// tv stands in tv19's slot; tv20 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Reached only when tv19 was opened by its own last tap; closes tv19 alone.
					flag=true;
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
				}
			}
		});
		// Same toggle for tv20, with tv between tv19 and tv21 in its collapse list.
		tv20.setOnClickListener(new View.OnClickListener() {
			
		// Only taps on tv20 change it; the other listeners reach tv20 through its ellipsis and
		// line limits instead.
		Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tap tv20 twice (open, then close), then tap tv21, then tv20; tv20 was
				// closed already, flag is true, so it opens and closes tv21.
				if(flag||tv20.getEllipsize()!=null){
					flag=false;
					tv20.setEllipsize(null);
					Log.i("tv20.getLineCount()", tv20.getHeight()+"");
					int textline=tv20.getLineCount();
					// The range starts as exactly the count; the next call widens it upward to 21.
					tv20.setLines(textline);
					tv20.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					// tv takes tv20's slot; tv21 to tv30 come after it.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Only tv20 closes; flag and ellipsis together now send its next tap to the
					// expand branch.
					flag=true;
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
				}
			}
		});
		// Same toggle, applied to tv21. Expanding it collapses tv1 to tv20, tv and tv22 to tv30;
		// its flag changes only on clicks on tv21, and its ellipsis tells a collapse by another entry.
		tv21.setOnClickListener(new View.OnClickListener() {
			
			// Not shared with the other listeners; each of the thirty-one holds its own.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Open from its own tap (flag false, no ellipsis) is the only state that closes
				// tv21 on a tap.
				if(flag||tv21.getEllipsize()!=null){
					flag=false;
					tv21.setEllipsize(null);
					Log.i("tv21.getLineCount()", tv21.getHeight()+"");
					int textline=tv21.getLineCount();
					// Both bounds become the count; example: 3 stays 3 until the next call lifts
					// the upper bound to 21.
					tv21.setLines(textline);
					tv21.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					// tv is the pair in tv21's position in this list.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closes tv21 alone and resets its flag, matching the END set below.
					flag=true;
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
				}
			}
		});
		// Same toggle for tv22. Its expand closes tv1 to tv21, tv, and tv23 to tv30.
		tv22.setOnClickListener(new View.OnClickListener() {
			
			// True until tv22's first tap; false while tv22 is open from its own tap.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tv22 open, tv5 tapped → tv22 gets END; next tap on tv22 reopens it even
				// though its flag is false.
				if(flag||tv22.getEllipsize()!=null){
					flag=false;
					tv22.setEllipsize(null);
					Log.i("tv22.getLineCount()", tv22.getHeight()+"");
					int textline=tv22.getLineCount();
					// If no layout has been built yet, the count is 0, and tv22's floor is zero
					// lines.
					tv22.setLines(textline);
					tv22.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					// tv is closed in tv22's place; tv23 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// tv22 returns to three lines; entries closed by its earlier expand stay
					// closed.
					flag=true;
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
				}
			}
		});
		// Same toggle for tv23, with tv between tv22 and tv24 in its collapse list.
		tv23.setOnClickListener(new View.OnClickListener() {
			
		// Starts true so tv23's first tap takes the expand branch.
		Boolean flag=true;
			
			public void onClick(View v) {
				// The ellipsis operand catches closes made by other entries; the flag only records
				// tv23's own last tap.
				if(flag||tv23.getEllipsize()!=null){
					flag=false;
					tv23.setEllipsize(null);
					Log.i("tv23.getLineCount()", tv23.getHeight()+"");
					int textline=tv23.getLineCount();
					// The counted lines become tv23's floor; the maximum of 21 comes next.
					tv23.setLines(textline);
					tv23.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					// tv sits in the twenty-third slot; tv24 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Collapse from tv23's own open state only; the rest of the screen is
					// untouched.
					flag=true;
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
				}
			}
		});
		// Same toggle for tv24. Its expand closes tv1 to tv23, tv, and tv25 to tv30.
		tv24.setOnClickListener(new View.OnClickListener() {
			
			// Changes only here in tv24's listener; the other thirty listeners never touch it.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: open tv24, then close it with a second tap, then tap again: flag is true
				// and END is set, so it reopens.
				if(flag||tv24.getEllipsize()!=null){
					flag=false;
					tv24.setEllipsize(null);
					Log.i("tv24.getLineCount()", tv24.getHeight()+"");
					int textline=tv24.getLineCount();
					// Example: a count of 10 keeps at least 10 lines; the next call raises the cap
					// to 21.
					tv24.setLines(textline);
					tv24.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					// tv fills tv24's slot; tv25 to tv30 come next.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closes tv24 only; its flag reset keeps both markers in step.
					flag=true;
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
				}
			}
		});
		// Same toggle for tv25, with tv between tv24 and tv26 in its collapse list.
		tv25.setOnClickListener(new View.OnClickListener() {
			
			// Listener-private Boolean, true at creation.
			Boolean flag=true;
			
			public void onClick(View v) {
				// False only while tv25 stays open from its own expand; any close by another entry
				// makes this true again through the ellipsis.
				if(flag||tv25.getEllipsize()!=null){
					flag=false;
					tv25.setEllipsize(null);
					Log.i("tv25.getLineCount()", tv25.getHeight()+"");
					int textline=tv25.getLineCount();
					// Bounds are set to the count here and then the maximum is lifted to 21;
					// swapping the two calls would cap tv25 at the count.
					tv25.setLines(textline);
					tv25.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					// tv is closed in tv25's position in the list.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closes tv25 alone; its next tap reopens it.
					flag=true;
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
				}
			}
		});
		// Same toggle, applied to tv26. The first click expands it; after a collapse caused by another
		// entry, its ellipsis makes the next click expand it again.
		tv26.setOnClickListener(new View.OnClickListener() {
			
			Boolean flag=true;
			
			public void onClick(View v) {
				// Reads the ellipsis that tv26's own collapse or any other entry's expand may have
				// set since tv26's last expand.
				if(flag||tv26.getEllipsize()!=null){
					flag=false;
					tv26.setEllipsize(null);
					Log.i("tv26.getLineCount()", tv26.getHeight()+"");
					int textline=tv26.getLineCount();
					// With a count of 2, tv26 holds at least two lines; the next call lets it
					// reach 21.
					tv26.setLines(textline);
					tv26.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					// tv comes in tv26's slot; tv27 to tv30 follow.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Reached only from tv26's own open state; no other entry changes.
					flag=true;
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
				}
			}
		});
		// Same toggle for tv27. Its expand closes tv1 to tv26, tv, tv28, tv29 and tv30.
		tv27.setOnClickListener(new View.OnClickListener() {
			
			// True until tv27's first tap; after that, set by tv27's own branches only.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tv27 open, tv28 opened → tv27 gets END; tv27 tapped → reopens and closes
				// tv28.
				if(flag||tv27.getEllipsize()!=null){
					flag=false;
					tv27.setEllipsize(null);
					Log.i("tv27.getLineCount()", tv27.getHeight()+"");
					int textline=tv27.getLineCount();
					// Floor from the count; the next line supplies the 21-line ceiling.
					tv27.setLines(textline);
					tv27.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					// tv takes tv27's place in this list.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Only tv27 closes; flag true and END agree afterwards.
					flag=true;
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
				}
			}
		});
		// Same toggle for tv28, with tv between tv27 and tv29 in its collapse list.
		tv28.setOnClickListener(new View.OnClickListener() {
			
			// Starts true; the expand branch sets it false and the collapse branch sets it true.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Open state for tv28 is flag false with no ellipsis; only in that state does the
				// tap take the else branch.
				if(flag||tv28.getEllipsize()!=null){
					flag=false;
					tv28.setEllipsize(null);
					Log.i("tv28.getLineCount()", tv28.getHeight()+"");
					int textline=tv28.getLineCount();
					// Pins both bounds at the count; example: 4 becomes 4 to 21 after the next
					// call.
					tv28.setLines(textline);
					tv28.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					// tv is closed in the twenty-eighth slot, before tv29 and tv30.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Closes tv28 alone and leaves every other entry as it was.
					flag=true;
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
				}
			}
		});
		// Same toggle for tv29. Its expand closes tv1 to tv28, tv and tv30.
		tv29.setOnClickListener(new View.OnClickListener() {
			
			// Private to this listener; its value persists between taps on tv29.
			Boolean flag=true;
			
			public void onClick(View v) {
				// Trace: tap tv29 (open), tap tv30 (tv29 gets END), tap tv29 (reopens because the
				// ellipsis is set).
				if(flag||tv29.getEllipsize()!=null){
					flag=false;
					tv29.setEllipsize(null);
					Log.i("tv29.getLineCount()", tv29.getHeight()+"");
					int textline=tv29.getLineCount();
					// The count is the floor; the next call raises the maximum to 21.
					tv29.setLines(textline);
					tv29.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					// tv takes tv29's slot, just before tv30.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
					// tv30 is the last pair here; after this line, only tv29 is open.
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}else{
					// Reached only while tv29 is open from its own tap; closes tv29 alone.
					flag=true;
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
				}
			}
		});
		// Same toggle for tv30, the last entry. Its collapse list is tv1 to tv29 and then tv.
		tv30.setOnClickListener(new View.OnClickListener() {
			
			// Starts true; only tv30's own branches change it.
			Boolean flag=true;
			
			public void onClick(View v) {
				// After tv30's first tap, a true flag always comes with END, so the ellipsis alone
				// decides the branch.
				if(flag||tv30.getEllipsize()!=null){
					flag=false;
					tv30.setEllipsize(null);
					Log.i("tv30.getLineCount()", tv30.getHeight()+"");
					// If the view has no layout yet, this is 0, and tv30's floor becomes zero
					// lines.
					int textline=tv30.getLineCount();
					tv30.setLines(textline);
					// The maximum set here holds until tv30 is closed by its own tap or by another
					// entry's expand.
					tv30.setMaxLines(21);
					tv1.setEllipsize(TruncateAt.END);
					tv1.setLines(3);
					tv2.setEllipsize(TruncateAt.END);
					tv2.setLines(3);
					tv3.setEllipsize(TruncateAt.END);
					tv3.setLines(3);
					tv4.setEllipsize(TruncateAt.END);
					tv4.setLines(3);
					tv5.setEllipsize(TruncateAt.END);
					tv5.setLines(3);
					tv6.setEllipsize(TruncateAt.END);
					tv6.setLines(3);
					tv7.setEllipsize(TruncateAt.END);
					tv7.setLines(3);
					tv8.setEllipsize(TruncateAt.END);
					tv8.setLines(3);
					tv9.setEllipsize(TruncateAt.END);
					tv9.setLines(3);
					tv10.setEllipsize(TruncateAt.END);
					tv10.setLines(3);
					tv11.setEllipsize(TruncateAt.END);
					tv11.setLines(3);
					tv12.setEllipsize(TruncateAt.END);
					tv12.setLines(3);
					tv13.setEllipsize(TruncateAt.END);
					tv13.setLines(3);
					tv14.setEllipsize(TruncateAt.END);
					tv14.setLines(3);
					tv15.setEllipsize(TruncateAt.END);
					tv15.setLines(3);
					tv16.setEllipsize(TruncateAt.END);
					tv16.setLines(3);
					tv17.setEllipsize(TruncateAt.END);
					tv17.setLines(3);
					tv18.setEllipsize(TruncateAt.END);
					tv18.setLines(3);
					tv19.setEllipsize(TruncateAt.END);
					tv19.setLines(3);
					tv20.setEllipsize(TruncateAt.END);
					tv20.setLines(3);
					tv21.setEllipsize(TruncateAt.END);
					tv21.setLines(3);
					tv22.setEllipsize(TruncateAt.END);
					tv22.setLines(3);
					tv23.setEllipsize(TruncateAt.END);
					tv23.setLines(3);
					tv24.setEllipsize(TruncateAt.END);
					tv24.setLines(3);
					tv25.setEllipsize(TruncateAt.END);
					tv25.setLines(3);
					tv26.setEllipsize(TruncateAt.END);
					tv26.setLines(3);
					tv27.setEllipsize(TruncateAt.END);
					tv27.setLines(3);
					tv28.setEllipsize(TruncateAt.END);
					tv28.setLines(3);
					tv29.setEllipsize(TruncateAt.END);
					tv29.setLines(3);
					// tv is last in this list because tv30 occupies the final slot; after this
					// pair, tv30 is the only open entry.
					tv.setEllipsize(TruncateAt.END);
					tv.setLines(3);
				}else{
					// Closes tv30 only; its flag and END ellipsis now both point its next tap to
					// the expand branch.
					flag=true;
					tv30.setEllipsize(TruncateAt.END);
					tv30.setLines(3);
				}
			}
		});
	}

}
