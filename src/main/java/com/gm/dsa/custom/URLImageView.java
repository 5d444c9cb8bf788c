/*
 * A FrameLayout that inflates a layout holding an image, an expand badge and a progress bar, and
 * fills the image from a URL. The load methods fetch the shared ImageLoader from ImageCacheHolder
 * with the application context and pass it a listener. On success the listener shows the bitmap,
 * or the no_image_sm placeholder when the bitmap is null; on a loading error it shows the
 * placeholder. In every callback case it then hides the progress bar. The variants differ in the
 * scale type used for a loaded bitmap, an optional tint, and whether the expand badge is shown.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import unnamed.ImageCacheHolder;
import unnamed.ImageLoadError;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LayoutRes2;
import unnamed.DrawableResources2;
import unnamed.StringUtils;
import unnamed.ViewIds3;

public class URLImageView extends FrameLayout{
	public ImageView imageView;
	public Context context;
	public ProgressBar progressBar;
	public ImageView expandImageView;
	public URLImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views become children of this FrameLayout and the
		// lookups below search them.
		View view = inflater.inflate(LayoutRes2.url_image_view, this, true);
		
		imageView = (ImageView)view.findViewById(ViewIds3.imageViewId);
		expandImageView = (ImageView)view.findViewById(ViewIds3.imageExpandId);
		progressBar = (ProgressBar)view.findViewById(ViewIds3.progressBarId);
	}
	
	public void loadImage(String imgUrl){
		// A null or empty URL clears the image (resource 0 sets no drawable) and hides the spinner
		// without calling the loader.
		if(StringUtils.isEmpty(imgUrl)){		
			imageView.setImageResource(0);
			progressBar.setVisibility(ProgressBar.GONE);
			return;
		}
		ImageLoader imageLoader = ImageCacheHolder.getInstance(context.getApplicationContext()).imageLoader;		
		progressBar.setVisibility(ProgressBar.VISIBLE);						
		imageLoader.load(imgUrl,new WeakReference<ImageLoader.ImageListener>(new ImageLoadListener() {						
				@Override
				public void onSuccess(ImageLoader.ImageContainer response,boolean isImmediate) {
					// A real bitmap fills the view with CENTER_CROP; the placeholder uses
					// CENTER_INSIDE so it is shown whole.
					if (response.bitmap != null) {
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageBitmap(response.bitmap);				
					}else{
						imageView.setImageResource(DrawableResources2.no_image_sm);
						imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					}
					progressBar.setVisibility(ProgressBar.GONE);
				}
				
				@Override
				public void onError(ImageLoadError error) {		
					imageView.setImageResource(DrawableResources2.no_image_sm);	
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					progressBar.setVisibility(ProgressBar.GONE);
									
				}
			}).get(),0,0);	
	}
	public void setScaleType(android.widget.ImageView.ScaleType scaleType){
		imageView.setScaleType(scaleType);
	}
	
	public void loadImageAndToggleExpand(String imgUrl, boolean isFullImageAvailable){
		// The badge's visibility is set before the load starts, so it appears at once whatever the
		// load's outcome.
		if( isFullImageAvailable){
			expandImageView.setVisibility(View.VISIBLE);
		}else{		
			expandImageView.setVisibility(View.GONE);
		}
		
		loadImage(imgUrl);
		
		
	}
	
	public void loadTintedImage(String productImgUrl, final int tintColor){
		// Unlike loadImage, only null returns early, an empty string is passed on to the loader,
		// and the spinner is not made visible here, though the callbacks still hide it.
		if( productImgUrl == null){
			return;
		}
		ImageLoader imageLoader = ImageCacheHolder.getInstance(context.getApplicationContext()).imageLoader;		
		
		imageLoader.load(productImgUrl,new WeakReference<ImageLoader.ImageListener>(new ImageLoadListener() {						
				@Override
				public void onSuccess(ImageLoader.ImageContainer response,boolean isImmediate) {
					if (response.bitmap != null) {
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageBitmap(response.bitmap);
						
						// tintColor is a colour resource id, resolved to a colour value at this
						// point.
						imageView.setColorFilter(getContext().getResources().getColor(tintColor));
						
					}else{
						imageView.setImageResource(DrawableResources2.no_image_sm);	
						imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					}
					progressBar.setVisibility(ProgressBar.GONE);
				}
				
				@Override
				public void onError(ImageLoadError error) {		
					imageView.setImageResource(DrawableResources2.no_image_sm);	
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					progressBar.setVisibility(ProgressBar.GONE);
									
				}
			}).get(),0,0);	
	}
	
	public void loadImageWithScaleType(String imgUrl, final ImageView.ScaleType scaleType){
		if(StringUtils.isEmpty(imgUrl)){		
			imageView.setImageResource(0);
			progressBar.setVisibility(ProgressBar.GONE);
			return;
		}
		ImageLoader imageLoader = ImageCacheHolder.getInstance(context.getApplicationContext()).imageLoader;		
		progressBar.setVisibility(ProgressBar.VISIBLE);						
		imageLoader.load(imgUrl,new WeakReference<ImageLoader.ImageListener>(new ImageLoadListener() {						
				@Override
				public void onSuccess(ImageLoader.ImageContainer response,boolean isImmediate) {
					if (response.bitmap != null) {
						// The caller's scale type applies only to a loaded bitmap; the placeholder
						// always uses CENTER_INSIDE.
						imageView.setScaleType(scaleType);
						imageView.setImageBitmap(response.bitmap);				
					}else{
						imageView.setImageResource(DrawableResources2.no_image_sm);						
						imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

					}
					progressBar.setVisibility(ProgressBar.GONE);
				}
				
				@Override
				public void onError(ImageLoadError error) {		
					imageView.setImageResource(DrawableResources2.no_image_sm);	
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					progressBar.setVisibility(ProgressBar.GONE);
									
				}
			}).get(),0,0);	
	}
	
	public void hideProgress(){
		// Only the spinner is hidden; a pending load still runs its callback later.
		progressBar.setVisibility(ProgressBar.GONE);
	}
}
