/*
 * Shows a horizontal strip of image tiles, one per URL or angle, each loaded through URLImageView.
 * Both setters clear the strip and rebuild it, giving every tile the same width and the same click
 * listener.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

import java.util.List;

import unnamed.LayoutRes2;
import unnamed.ParcelReader;
import unnamed.ViewHelper;
import unnamed.ViewIds3;

public class ImageHorizontalScrollView extends HorizontalScrollView {

	public Context context;
	public LayoutInflater inflater;
	public LinearLayout contentLayout;

	public ImageHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// Inflates the strip layout into this view once; contentLayout is the row the setters
		// refill.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes2.image_horizontal_scroll_view, this, true);
		contentLayout = (LinearLayout) findViewById(ViewIds3.imageViewContentId);

	}

	public void setImageUrls(List<String> urlImages, int whichPortion,
			View.OnClickListener listener) {

		// Replaces rather than appends: earlier tiles go on every call, and an empty list leaves
		// the strip empty.
		contentLayout.removeAllViews();
		
		for (String img : urlImages) {
			ViewHelper.concat("Loading image url: ", img);
			// Inflated without a parent, so the layout parameters set below are the only ones the
			// tile gets.
			LinearLayout imageLayout = (LinearLayout) inflater.inflate(
					LayoutRes2.model_detail_horizontal_image_scroll_view_item, null,
					false);
			URLImageView urlImage = (URLImageView) imageLayout
					.findViewById(ViewIds3.urlImageViewId);
			ImageView imageExpand = (ImageView) imageLayout
					.findViewById(ViewIds3.imageExpandId);
			
			// whichPortion goes to ParcelReader.getDimensionPixels and the result is each tile's
			// width; the height follows the strip.
			int imageWidth = ParcelReader.getDimensionPixels(context, whichPortion);

			ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(
					imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			imageLayout.setLayoutParams(params);
			
			urlImage.loadImageAndToggleExpand(img, true);
			// The URL tag lets the shared listener tell which image was tapped.
			urlImage.setTag(img);
			urlImage.setOnClickListener(listener);
			contentLayout.addView(imageLayout);
		}

	}

	public void setAngleImages(List<CarouselImageResponse.Angles> angleImages, int whichPortion,
			View.OnClickListener listener) {

		contentLayout.removeAllViews();
		
		for (CarouselImageResponse.Angles angles : angleImages) {
			String message = "Loading image url: " + angles;
			LinearLayout imageLayout = (LinearLayout) inflater.inflate(
					LayoutRes2.model_detail_horizontal_image_scroll_view_item, null,
					false);
			URLImageView urlImage = (URLImageView) imageLayout
					.findViewById(ViewIds3.urlImageViewId);
			ImageView imageExpand = (ImageView) imageLayout
					.findViewById(ViewIds3.imageExpandId);
			
			int imageWidth = ParcelReader.getDimensionPixels(context, whichPortion);

			ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(
					imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			imageLayout.setLayoutParams(params);
			

			// Same tile building as setImageUrls, taking each URL from the angle's url field.
			urlImage.loadImageAndToggleExpand(angles.url, true);
			urlImage.setTag(angles.url);
			urlImage.setOnClickListener(listener);
			contentLayout.addView(imageLayout);
		}

	}

}
