/*
 * Vertical counterpart of the image strip: setAngleImages clears the column and adds one
 * URLImageView tile per angle, all sharing one height and one click listener.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

import java.util.List;

import unnamed.LayoutRes2;
import unnamed.ParcelReader;
import unnamed.ViewIds3;

public class ImageVerticalScrollView extends ScrollView {

	public Context context;
	public LayoutInflater inflater;
	public LinearLayout contentLayout;

	public ImageVerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes2.image_vertical_scroll_view, this, true);
		contentLayout = (LinearLayout) findViewById(ViewIds3.imageViewContentId);

	}

	public void setAngleImages(List<CarouselImageResponse.Angles> angleImages, int whichPortion,
			View.OnClickListener listener) {

		// Earlier tiles go on each call, so an empty list leaves the column empty.
		contentLayout.removeAllViews();
		
		for (CarouselImageResponse.Angles angles : angleImages) {
			String message = "Loading image url: " + angles;
			LinearLayout imageLayout = (LinearLayout) inflater.inflate(
					LayoutRes2.model_detail_vertical_image_scroll_view_item, 
					null, false);
			URLImageView urlImage = (URLImageView) imageLayout
					.findViewById(ViewIds3.urlImageViewId);
			ImageView imageExpand = (ImageView) imageLayout
					.findViewById(ViewIds3.imageExpandId);
			
			// Here whichPortion sets each tile's height, while its width matches the column.
			int imageHeight = ParcelReader.getDimensionPixels(context, whichPortion);

			ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
			imageLayout.setLayoutParams(params);
			

			urlImage.loadImageAndToggleExpand(angles.url, true);
			// Tagging with the URL lets the shared listener find which image was tapped.
			urlImage.setTag(angles.url);
			urlImage.setOnClickListener(listener);
			contentLayout.addView(imageLayout);
		}

	}

}
