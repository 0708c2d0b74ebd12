/*
 * VideoView that plays an intro clip cached from the app's assets. Every constructor starts a
 * FileCopyTask for intro.mp4. Only when the task reports success does setDefaultVideo point the
 * view at the cached file, start playback once the player is prepared, and pass the end of
 * playback on to the listener in completionListener. onMeasure takes the full size offered by the
 * parent, whatever the clip's shape.
 */
package com.renvavo.loginuix.utilits;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.File;

public class RTXVideo extends VideoView  {


	public RTXVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		copyfile(context);
	}

	public RTXVideo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		copyfile(context);
	}

	public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		copyfile(context);
	}

	public RTXVideo(Context context) {
		super(context);
		copyfile(context);
	}

	public void setDefaultVideo(Context context) {
		File cacheDir = context.getCacheDir();
		String cachepath = new File(cacheDir, "intro.mp4").getAbsolutePath();
		this.setVideoPath(cachepath);
		this.setMediaController(null);
		this.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				RTXVideo.this.start();
			}
		});
		// This passes a MediaPlayer.OnCompletionListener, so it reaches VideoView's own setter,
		// not the single-argument overload this class declares below.
		this.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				if (completionListener != null) {
					completionListener.onCompletion();
				}
			}
		});
	}
	public void copyfile(final Context context) {
		new FileCopyTask(context, "intro.mp4", new FileCopyTask.FileCopyListener() {
			@Override
			public void onFileCopyComplete(boolean success) {
				if (success) {
					setDefaultVideo(context);
				}
			}
		}).execute();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
	}
	public interface OnCompletionListener {
		void onCompletion();
	}

	/**
	 * Read only when playback ends, so it may be set after construction, as long as that happens
	 * before the clip finishes.
	 */
	private OnCompletionListener completionListener;

	public void setOnCompletionListener(OnCompletionListener listener) {
		this.completionListener = listener;
	}

}
