/*
 * Stand-in for com.gc.materialdesign's obfuscated b.a: a colour dialog. Three sliders set red,
 * green and blue over a preview; the colour is handed to b.f when the dialog closes.
 */
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a extends Dialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnDismissListener {
	private final SeekBar[] channels = new SeekBar[3];
	private final View preview;
	private final f callback;

	public a(Context context, int color, f callback) {
		super(context);
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = com.gc.materialdesign.a.a.a(16, context.getResources());
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(pad, pad, pad, pad);
		preview = new View(context);
		box.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
		int[] start = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			channels[i] = new SeekBar(context);
			channels[i].setMax(255);
			channels[i].setProgress(start[i]);
			channels[i].setOnSeekBarChangeListener(this);
			box.addView(channels[i]);
		}
		preview.setBackgroundColor(color());
		setContentView(box);
		setOnDismissListener(this);
	}

	private int color() {
		return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(color());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		callback.a(color());
	}
}
