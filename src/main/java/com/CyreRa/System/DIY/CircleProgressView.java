/*
 * Draws a ring gauge: a grey stroked circle, then a lighter disc inset by ringInset. Mode "0" adds
 * a blue arc and a percentage, mode "1" two lines of text, and mode "2" a blue arc for a share of
 * a day plus two lines. Any other mode shows only the circles. The first constructor always uses
 * mode "0" and turns a percentage string into the sweep; the second sets the mode, the texts and
 * their offsets.
 */
package com.CyreRa.System.DIY;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressView extends View {

	private Integer centerX = 0;
	private Integer centerY = 0;
	private Integer radius = 0;
	/**
	 * Degrees of blue arc in mode "0", set only by the first constructor; the second leaves it 0,
	 * so mode "0" there draws no arc and shows just "%".
	 */
	private float sweepAngle = (float) 0.0;
	private String value = "";
	private String label = "";
	private String timeText = "";
	private String subLabel = "";
	private String mode = "";
	private int strokeWidth = 0; //圆环宽度
	private int ringInset = 0;	//灰色部分的内缩量
	private int valueTextSize = 0;	//一般情况下显示数据百分比使用的字号
	private int labelTextSize = 0;//只显示两行字使用的字号
	private int subTextSize = 0;	//只显示两行字中第二行的数据字号
	private int labelOffsetX = 0;//label文字的偏移
	private int subOffsetX = 0;		//subLabel文字的偏移
	private int labelOffsetY = 0;
	private int subOffsetY = 0;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// One Paint is reused for every shape, so each branch resets its style, width and color
		// before drawing.
		Paint paint = new Paint();
		paint.setColor(Color.rgb(190, 190, 190));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);

		paint.setColor(Color.rgb(228, 228, 228));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.centerX, this.centerY, this.radius - ringInset, paint);

		if (mode.equals("0")) {
			paint.setColor(Color.rgb(10, 135, 240));
			paint.setStyle(Paint.Style.STROKE);
			// Starting at -90 degrees puts the start of the arc at the top; it runs clockwise over
			// the grey ring on the same radius.
			canvas.drawArc(new RectF(this.centerX - this.radius,
					this.centerY - this.radius, this.centerX + this.radius,
					this.centerY + this.radius), -90, sweepAngle, false, paint);

			paint.setStrokeWidth((float) 0.1);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(80, 80, 80));
			paint.setTextSize(valueTextSize);
			// Fixed offsets from the centre, which do not follow valueTextSize.
			canvas.drawText(value + "%", this.centerX - 14, this.centerY + 3, paint);
		} else if (mode.equals("1")) {
			paint.setStrokeWidth((float) 0.1);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(80, 80, 80));
			paint.setTextSize(labelTextSize);
			canvas.drawText(label, this.centerX + labelOffsetX, this.centerY + labelOffsetY, paint);
			paint.setTextSize(subTextSize);
			canvas.drawText(subLabel, this.centerX + subOffsetX, this.centerY+subOffsetY, paint);
		} else if (mode.equals("2")) {
			paint.setColor(Color.rgb(10, 135, 240));
			paint.setStyle(Paint.Style.STROKE);
			// The sweep is timeText read as seconds out of 86400, e.g. "43200" gives 180 degrees;
			// Integer.parseInt throws on text that is not a whole number.
			canvas.drawArc(new RectF(this.centerX - this.radius,
					this.centerY - this.radius, this.centerX + this.radius,
					this.centerY + this.radius), -90, 360*(Integer.parseInt(timeText)/(60*60*24f)), false, paint);

			paint.setStrokeWidth((float) 0.1);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(80, 80, 80));
			paint.setTextSize(labelTextSize);
			canvas.drawText(label, this.centerX + labelOffsetX, this.centerY + labelOffsetY, paint);
			paint.setTextSize(subTextSize);
			canvas.drawText(subLabel, this.centerX + subOffsetX, this.centerY+subOffsetY, paint);
		}

	}

	public CircleProgressView(Context context, int x, int y, int r, String text,int strokeWidth ,int ringInset , 
			int valueTextSize) {
		super(context);
		
		this.strokeWidth = strokeWidth;
		this.ringInset = ringInset;
		this.mode = "0";
		this.valueTextSize = valueTextSize;
		this.centerX = x;
		this.centerY = y;
		this.radius = r;
		this.value = text;
		// Multiplies before dividing in int arithmetic, so "33" gives 11880/100 = 118 degrees; a
		// value over 100 sweeps past a full turn.
		this.sweepAngle = (float) (Integer.parseInt(text) * 360 / 100);
	}
	public CircleProgressView(Context context, int x, int y, int r, String mode,
			String label, String timeText, String subLabel,
			int strokeWidth ,int ringInset , int labelTextSize, int subTextSize, 
			int labelOffsetX, int subOffsetX, int labelOffsetY, int subOffsetY ) {
		super(context);
		
		this.strokeWidth = strokeWidth;
		this.ringInset = ringInset;
		this.mode = mode;
		this.labelTextSize = labelTextSize;
		this.subTextSize = subTextSize;
		this.labelOffsetX = labelOffsetX;
		this.subOffsetX = subOffsetX;
		this.labelOffsetY = labelOffsetY;
		this.subOffsetY = subOffsetY;
		
		this.centerX = x;
		this.centerY = y;
		this.radius = r;
		this.label = label;
		this.timeText = timeText;
		this.subLabel = subLabel;
	}

}
