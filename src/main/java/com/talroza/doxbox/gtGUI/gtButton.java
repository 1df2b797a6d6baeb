/*
 * An on-screen button drawn on a Canvas, animating through one list of bitmaps while idle and
 * another while pressed. OnTouch tests a point against the button's area, sets the pressed state
 * and calls the listener. FrameMove steps the frame index on a timer and restarts it when the
 * state changes. Render draws the current frame scaled into the area, then the text. FrameMove has
 * to run after a state change and before Render, because only FrameMove brings the frame index
 * back into the new list's range.
 */
package com.talroza.doxbox.gtGUI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.talroza.dosbox.util.Global;
import com.talroza.doxbox.gtGUI.Event.gtButtonOnClickListener;
import com.talroza.doxbox.gtGUI.Event.gtOnTouchListener;
import com.talroza.doxbox.gtGUI.Event.gtTouchEventWrapper;

import java.util.ArrayList;

public class gtButton extends gtTouch implements gtOnTouchListener{
	private ArrayList<Bitmap> _mDefaultBitmap = null;
	private ArrayList<Bitmap> _mDownBitmap = null;
	public Paint _TextPaint = null;
	private int _FrameIndex = 0;
	private float _FrameSpeed = 0.10f;
	private float _FrameTimer = 0;
	/**
	 * 0 is idle and 1 is pressed; _StatusBuf keeps the value FrameMove last saw.
	 */
	private int _Status = 0;
	private int _StatusBuf = 0;
	
	public String _Text = "";
	private Rect _Rect = null;
	private Rect _SrcRect = null;
	/**
	 * The paint centers text, so _Text is centered at this x offset from the button's left edge,
	 * with its baseline at the y offset.
	 */
	public int _Text_Offset_X = 60;
	public int _Text_Offset_Y = 70;
	
	public  gtButtonOnClickListener _OnClick = null;
	public gtButton()
	{
		Initial();
	}
	
	public gtButton(Bitmap MouseDefault,Bitmap MouseDown,int x,int y,int width,int height){
		Initial();
		AddMouseDefaultImage(MouseDefault);
		AddMouseDownImage(MouseDown);
		SetRect(x,y,width,height);
	}
	
	private void Initial()
	{
		_mDefaultBitmap = new ArrayList<Bitmap>();
		_mDownBitmap = new ArrayList<Bitmap>();
		_TextPaint = new Paint();
		// Text size scales with screen density; for example, 15 at density 2 gives 30 pixels.
		_TextPaint.setTextSize(15*Global._Mobile_density);
		_TextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		_TextPaint.setTextAlign(Paint.Align.CENTER);
		_TextPaint.setStyle(Paint.Style.FILL);
		_TextPaint.setSubpixelText(false);
		_Rect = new Rect();
		_SrcRect = new Rect();
	}
	
	@Override
	public String GetObjectType()
	{
		return "gtButton";
	}
	public void SetRect(int x,int y,int width,int height)
	{
		_x = x;
		_y = y;
		_width = width;
		_height = height;
		this._Rect.set(x, y, x + width, y + height);
	}
	
	public void SetOnClickListener(gtButtonOnClickListener Click)
	{
		_OnClick = Click;
	}
	
	public void FramePosition(int value)
	{
		_FrameIndex = value;
	}
	
	public int FramePosition()
	{
		return _FrameIndex;
	}
	
	public void Speed(float value)
	{
		_FrameSpeed = value;
	}
	
	public float Speed()
	{
		return _FrameSpeed;
	}
	
	public void AddMouseDefaultImage(Bitmap _bmp)
	{
		_mDefaultBitmap.add(_bmp);
	}
	
	public int numMouseDefaultImage()
	{
		return _mDefaultBitmap.size();
	}
	
	public void removeMouseDefaultImage(int Index)
	{
		_mDefaultBitmap.remove(Index);
	}
	
	public void AddMouseDownImage(Bitmap _bmp)
	{
		_mDownBitmap.add(_bmp);
	}
	
	public int numMouseDownImage()
	{
		return _mDownBitmap.size();
	}
	
	public void removeMouseDownImage(int Index)
	{
		_mDownBitmap.remove(Index);
	}
	
	@Override
	public boolean OnTouch(String action, int id, float x, float y) {
		
		boolean is_on_touch = true;
		// Edges count as outside: with _x 10 and width 100, an x of 10 or 110 misses and 10.5
		// hits.
		if (x > _x && x < (_x+_width) && y > _y && y < (_y+_height))
		{
			Log.e("Debug","Action:"+action+" id:"+id+" x:"+x+" y:"+y);
			if(action == gtTouchEventWrapper.ACTION_DOWN)
			{
				_Status = 1;
				_isReflash = true;
				if(_OnClick != null){_OnClick.OnMouseDown(this);}
			}
			if(action == gtTouchEventWrapper.ACTION_UP)
			{
				_isReflash = true;
				// OnClick and OnMouseUp both run while _Status is still 1, and the button returns
				// to idle only after them.
				if(_OnClick != null){_OnClick.OnClick(this);}
				if(_OnClick != null){_OnClick.OnMouseUp(this);}
				
				_Status = 0;
			}
			if(action == gtTouchEventWrapper.ACTION_MOVE)
			{
				 _isReflash = true;
				if(_OnClick != null){_OnClick.OnMouseMove(this);}
			}
		}
		else
		{
			// A point outside drops the pressed state without calling any listener, so sliding off
			// and lifting gives no click.
			is_on_touch = false;
			_Status = 0;
			_isReflash = true;
		}
		return is_on_touch;
	}
	@Override
	public void FrameMove(float dt)
	{
		if(_StatusBuf != _Status)
		{
			_FrameIndex = 0;
			_StatusBuf = _Status;
		}
		// Each call takes dt off the timer, and a frame advances once less than dt is left. For
		// example, speed 0.10 and dt 0.016 store 0.116 and advance every 7th call.
		if(_FrameTimer == 0)_FrameTimer = _FrameSpeed + dt;
		_FrameTimer -= dt;
		if(_FrameTimer < dt) 
		{
			_FrameIndex++;
			// Each list wraps on its own: with three idle frames the index runs 0, 1, 2, 0.
			if(_Status == 0)
			{
				if(_FrameIndex >= _mDefaultBitmap.size())_FrameIndex = 0;
			}
			else if(_Status == 1)
			{
				if(_FrameIndex >= _mDownBitmap.size())_FrameIndex = 0;
			}
						
			_FrameTimer = _FrameSpeed + dt;
		}
		
		super.FrameMove(dt);
	}
	
	@Override
	public void Render(Context context,Canvas canvas)
	{
		_Rect.set((int)_x, (int)_y, (int)(_x + _width), (int)(_y + _height));
		
		if(_Status == 0)
		{
			if(_mDefaultBitmap.size() > 0)
				{
					Bitmap bm = _mDefaultBitmap.get(_FrameIndex);
					this._SrcRect.set(0, 0, bm.getWidth(), bm.getHeight());
					// The whole bitmap is scaled into the button area, and the text paint also
					// serves as the bitmap paint.
					canvas.drawBitmap(bm, this._SrcRect, this._Rect, this._TextPaint);
				}
			
		}
		else if(_Status == 1)
		{
			if(_mDownBitmap.size() > 0)
			{
				Bitmap bm = _mDownBitmap.get(_FrameIndex);
				this._SrcRect.set(0, 0, bm.getWidth(), bm.getHeight());
				canvas.drawBitmap(bm, this._SrcRect, this._Rect, this._TextPaint);
			}
		}
		
		canvas.drawText(_Text, _x+_Text_Offset_X, _y+_Text_Offset_Y, _TextPaint);
		super.Render(context, canvas);
	}
}
