/*
 * Feeds a RecyclerView in which each item is a vehicle section: an optional banner above a
 * GridLayout of vehicle cards. The grid is torn down and rebuilt on every bind. Section headers
 * are inflated off-screen, measured and laid out by hand, and cached by division id.
 * bindViewHolder flips a section's expanded flag, fades the grid in or out, and reports the new
 * state to the listener. Cards get an accent border when their body style and model year appear in
 * the vehicles list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.models.Divisions;
import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VehicleGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	implements ViewHolderBinder, HeaderAdapter, ViewCustomizer {
	/**
	 * One adapter item per entry. updateVehicles replaces its contents in place.
	 */
	public ArrayList<VehicleGroup> sections;
	public Context context;
	public LayoutInflater inflater;
	public int accentColor;
	/**
	 * The constructor assigns the same WeakReference to all five listener fields. Binding calls
	 * methods on listenerRef.get() directly, so the referenced view must still be reachable while
	 * items are bound.
	 */
	public WeakReference<ModelsOverviewPresenter.ModelsView> listenerRef;
	public int columnCount;
	public WeakReference<ModelsOverviewPresenter.ModelsView> detailListenerRef;
	/**
	 * Header views keyed by division id. createStickyHeaderView fills it, getStickyHeaderView
	 * reads it, and setColumnCount empties it so headers are rebuilt.
	 */
	public LongSparseArray<View> viewCache = new LongSparseArray<>();
	public boolean bannerEnabled = true;
	/**
	 * Together with animateEntries, this fades in an item only while bound positions keep
	 * increasing. For example, positions 0, 1 and 2 fade in, but a later bind of position 1 sets
	 * animateEntries to false, and nothing in this class sets it back to true.
	 */
	public int lastAnimatedPosition = -1;
	public boolean animateEntries = true;
	public List<Vehicle> vehicles;
	public ModelsCallback removeListener;
	public WeakReference<ModelsOverviewPresenter.ModelsView> favoriteListenerRef;
	public WeakReference<ModelsOverviewPresenter.ModelsView> selectListenerRef;
	/**
	 * One drawable instance with a 4 px stroke in the accent color and square corners, set as the
	 * background of every favorite card.
	 */
	public final GradientDrawable borderDrawable;
	public WeakReference<ModelsOverviewPresenter.ModelsView> brandListenerRef;


	@Override
	public int getItemViewType(int i) {
		// There is only one view type, so onCreateViewHolder always builds a SectionViewHolder and
		// the cast in onBindViewHolder holds.
		return 1;
	}

	public interface FavoriteListener{
		void onFavoriteChanged(Vehicle vehicle,boolean filled);
	}


	public interface VehicleClickListener {
		void onVehicleClick(Vehicle vehicle);
	}

	public interface DivisionSelectListener{
		void onDivisionSelected(String brandName,String divisionName);
	}

	/**
	 * Holds the views of one vehicle card. A new one is created for each card inflated during a
	 * bind and stored as that card's tag.
	 */
	public static class VehicleViewHolder extends RecyclerView.ViewHolder {
		public CardView cardView;
		public URLImageView thumbnail;
		public TextView titleText;
		public ImageView locateIcon;
		public RelativeLayout bottomBox;
		public LinearLayout mainContainer;
		public RelativeLayout favoritesBorder;
		public FrameLayout favoritesAction;
		public ImageView favoritesIcon;
		public TextView  favoritesTitle;

		public VehicleViewHolder(View view) {
			super(view);
			cardView = (CardView) view.findViewById(R.id.vehicle_grid_view_item);
			mainContainer=(LinearLayout)view.findViewById(R.id.main_container);
			thumbnail = (URLImageView) view.findViewById(R.id.imageViewThumbnail);
			titleText = (TextView) view.findViewById(R.id.textViewTitle);
			locateIcon = (ImageView) view.findViewById(R.id.locate_icon);
			bottomBox = (RelativeLayout) view.findViewById(R.id.bottom_box);
			favoritesAction = (FrameLayout) view.findViewById(R.id.favorites_action_layout);
			favoritesIcon = (ImageView) view.findViewById(R.id.favorites_action_icon);
			favoritesTitle = (TextView) view.findViewById(R.id.favorites_action_title);
			favoritesBorder=(RelativeLayout)view.findViewById(R.id.favorites_border);
		}
	}


	public static class SectionViewHolder extends RecyclerView.ViewHolder {

		public GridLayout vehicleGrid;
		public URLImageView bannerImage;
		public View noImageHolder;

		public SectionViewHolder(View v) {
			super(v);
			vehicleGrid = (GridLayout) v.findViewById(R.id.vehicle_recyclerview);
			bannerImage = (URLImageView) v.findViewById(R.id.banner_image_holder);
			noImageHolder = v.findViewById(R.id.no_image_holder);
		}
	}

	public static class BrandTitleViewHolder extends RecyclerView.ViewHolder {
		public TextView titleText;

		public ImageView brandImage;

		public ImageView arrowIcon;

		public BrandTitleViewHolder(View v) {
			super(v);
			brandImage = (ImageView) v.findViewById(R.id.brand_title_image);
			arrowIcon = (ImageView) v.findViewById(R.id.direction_arrow);
			titleText = (TextView) v.findViewById(R.id.vehicle_brand_title);
			v.findViewById(R.id.right);
			RelativeLayout container=(RelativeLayout) v.findViewById(R.id.vehicle_brand_container);

		}
	}

	public VehicleGroupAdapter(Context context, ArrayList<VehicleGroup> sections,
							   WeakReference<ModelsOverviewPresenter.ModelsView> vehicleListSelectedListener, ModelsCallback brandRemoveListener
			, int accentColor, List<Vehicle> vehicles, int columnCount) {
		this.context = context;
		this.sections = sections;
		this.inflater = LayoutInflater.from(context);
		listenerRef = vehicleListSelectedListener;
		favoriteListenerRef = vehicleListSelectedListener;
		removeListener = brandRemoveListener;
		this.accentColor = accentColor;
		this.vehicles = vehicles;
		this.columnCount = columnCount;
		context.getResources().getDimensionPixelSize(DimenIds.brand_header_height);
		detailListenerRef =vehicleListSelectedListener;
		selectListenerRef=vehicleListSelectedListener;
		brandListenerRef=vehicleListSelectedListener;
		borderDrawable=new GradientDrawable();
		borderDrawable.setStroke(4,accentColor);
		borderDrawable.setCornerRadius(0);
	}



	/**
	 * A match means equal bodyStyle and modelYear, ignoring case, not the same object. For
	 * example, "Sedan"/"2019" matches "SEDAN"/"2019". A null list gives false, and every listed
	 * vehicle needs a non-null bodyStyle.
	 */
	public final boolean containsVehicle(Vehicle vehicle) {
		if(vehicles==null)return false;
		for (Vehicle vehi : vehicles) {
			if (vehi.bodyStyle.equalsIgnoreCase(vehicle.bodyStyle) && vehi.modelYear.equalsIgnoreCase(vehicle.modelYear))
				return true;
		}
			return false;
	}

	/**
	 * Shows the added-to-favorites message and icon, starts the hint fade and applies the accent
	 * border. bindRemovedFavorite below does the reverse with the default card border.
	 */
	public final void bindAddedFavorite(VehicleViewHolder holder){
		holder.favoritesTitle.setText(ParcelReader.getString(context, StringIds.models_modelFavorites_textMessageAddedToFave));
		holder.favoritesIcon.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(), DrawableIds.favorites));
		animateFavoriteHint(holder);
		holder.favoritesBorder.setBackground(borderDrawable);
	}

	public final void bindRemovedFavorite(VehicleViewHolder holder){
		holder.favoritesTitle.setText(ParcelReader.getString(context, StringIds.models_modelFavorites_textMessageRemovedFromFave));
		holder.favoritesIcon.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(),DrawableIds.remove_favorite));
		animateFavoriteHint(holder);
		holder.favoritesBorder.setBackground(ContextCompat.getDrawable(context,R.drawable.vehicle_card_border));
	}

	/**
	 * The header cache is emptied so headers are rebuilt. Each section is then rebound through
	 * indexOf, which returns the first equal entry, so sections that are equal to each other
	 * notify the same position.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
		viewCache.clear();
		for(VehicleGroup section:sections) {
			notifyItemChanged(sections.indexOf(section));
		}
	}

	@Override
	public int getItemCount() {
		if (sections == null || sections.isEmpty()) {
			return 0;
		}
		return sections.size();
	}

	/**
	 * Rebuilds the whole grid on each bind. If the section has no vehicles, the grid is emptied
	 * and the banner hidden.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
		SectionViewHolder holder = (SectionViewHolder) rawHolder;

		VehicleGroup section = sections.get(position);

		// A section with vehicles must have non-null divisions, because its modelBanner is read
		// below.
		Divisions divisionItem = sections.get(position).divisions;
		if(section.vehicles.size()>0) {
			// The banner shows only for an expanded section with a banner while banners are
			// enabled. Otherwise it is hidden but still loaded with a different click listener, so
			// bindViewHolder can make that image visible on collapse.
			if (divisionItem.modelBanner != null && bannerEnabled && section.expanded) {
				holder.bannerImage.setVisibility(View.VISIBLE);
				holder.noImageHolder.setVisibility(View.GONE);
				holder.bannerImage.loadImage(divisionItem.modelBanner.src);
				holder.bannerImage.setOnClickListener(new ModelBannerClickListener(this,divisionItem));
			} else {
				holder.bannerImage.setVisibility(View.GONE);
				holder.noImageHolder.setVisibility(View.VISIBLE);
				if (divisionItem.modelBanner != null) {
					holder.bannerImage.loadImage(divisionItem.modelBanner.src);
					holder.bannerImage.setOnClickListener(new BannerClickListener(this,divisionItem));
				}
			}

			if (!section.expanded) {
				holder.vehicleGrid.setVisibility(View.GONE);
			} else {
				holder.vehicleGrid.setVisibility(View.VISIBLE);
			}

			// Recycled holders still carry the previous section's cards. Without this, cards from
			// earlier binds would pile up in the grid.
			if (holder.vehicleGrid.getChildCount() > 0) {
				holder.vehicleGrid.removeAllViews();
			}

			holder.vehicleGrid.setColumnCount(columnCount);

			for (int i = 0; i < section.vehicles.size(); i++) {
				// Inflated with the grid as parent but not attached. The card is added at the end
				// of the loop, after its listeners are set.
				View itemRow = inflater.inflate(LayoutIds.recycler_view_vehicle_grid_item, holder.vehicleGrid, false);
				itemRow.setTag(new VehicleViewHolder(itemRow));

				final Vehicle vehicleItem = section.vehicles.get(i);
				VehicleViewHolder holder2 = (VehicleViewHolder) itemRow.getTag();
				GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) holder2.mainContainer.getLayoutParams();
				// Card size comes from the listening view on every card, so a different column
				// count only takes effect through setColumnCount's rebind.
				layoutParams.width = listenerRef.get().getGridItemWidth();
				layoutParams.height = listenerRef.get().getGridItemHeight();
				holder2.mainContainer.setLayoutParams(layoutParams);
				// With an accent color of 0 the border is left at whatever the inflated layout
				// provides.
				if(accentColor!=0){
					if(containsVehicle(vehicleItem)) {
						holder2.favoritesBorder.setBackground(borderDrawable);
					}
					else holder2.favoritesBorder.setBackground(ContextCompat.getDrawable(context,R.drawable.vehicle_card_border));
				}
				holder2.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
				// With a null vehicle the image and title are skipped, but the click listeners
				// below are still built with that null vehicle.
				if (vehicleItem != null) {
					holder2.thumbnail.loadImageAndToggleExpand(vehicleItem.vehicleUrl, false);
					holder2.titleText.setText(vehicleItem.bodyStyle);
					Resources res = context.getResources();
					DisplayMetrics met = res.getDisplayMetrics();
					double orginalScale = met.density;
					// Applies only for density strictly between 1.4 and 2, for example 1.5. The
					// expression reduces to half of getTextSize(): a 30 px size gives 15, which
					// setTextSize(float) applies in sp units.
					if(orginalScale<2 && orginalScale>1.4) {
						float fontSize = holder2.titleText.getTextSize();
						// Scale the text size down on mid-density screens
						fontSize = (float) (orginalScale / 2 * (fontSize / orginalScale));
						holder2.titleText.setTextSize(fontSize);
					}
				}

				holder2.favoritesAction.setBackgroundColor(accentColor);

				// INVISIBLE rather than GONE keeps the icon's space, so card layout is the same
				// with or without the locate action.
				if (removeListener != null) {
					holder2.locateIcon.setVisibility(View.VISIBLE);
					holder2.locateIcon.setOnClickListener(new LocateClickListener(this,vehicleItem));
				} else {
					holder2.locateIcon.setVisibility(View.INVISIBLE);
					holder2.locateIcon.setOnClickListener(null);
				}


				// The card and its bottom box share the same click and long-click listeners, so
				// both areas act the same.
				final VehicleCardClickListener cardClickListener = new VehicleCardClickListener(this,vehicleItem);
				final VehicleLongClickListener longListener=new VehicleLongClickListener(this,vehicleItem,holder2);
				holder2.cardView.setOnClickListener(cardClickListener);
				holder2.cardView.setOnLongClickListener(longListener);
				holder2.bottomBox.setOnLongClickListener(longListener);
				holder2.bottomBox.setOnClickListener(cardClickListener);
				holder.vehicleGrid.addView(itemRow);
			}
		} else {
			holder.vehicleGrid.removeAllViews();
			holder.bannerImage.setVisibility(View.GONE);
			holder.noImageHolder.setVisibility(View.VISIBLE);
		}
		View view = holder.itemView;
		// A 750 ms fade-in on the section's view. lastAnimatedPosition records the highest
		// position animated so far.
		if (position > lastAnimatedPosition && animateEntries) {
			AlphaAnimation animation = new AlphaAnimation(0, 1);
			animation.setDuration(750);
			view.startAnimation(animation);
			lastAnimatedPosition = position;
		} else
			animateEntries = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(LayoutIds.vehicle_section_recycler_view, parent, false);
		return new SectionViewHolder(view);
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Stops a running fade when the view leaves the window, so a recycled view does not resume
		// it.
		holder.itemView.clearAnimation();
	}

	/**
	 * Fades the hint to 0.8 alpha over 1000 ms, then fades it back to 0 over 1000 ms, starting
	 * 2000 ms after the call. new Handler() binds to the calling thread's Looper, so this must run
	 * on a thread that has one.
	 */
	public final void animateFavoriteHint(final VehicleViewHolder holder){
		holder.favoritesAction.animate().alpha((float)0.8).setDuration(1000);
		Runnable runnable=new Runnable() {
			@Override
			public void run() {
				holder.favoritesAction.animate().alpha(0).setDuration(1000);
			}
		};
		Handler handler=new Handler();
		handler.postDelayed(runnable,2000);
	}


	@Override
	public boolean isStickyHeader(int position) {
		return false;
	}

	/**
	 * Returns null when the section has no divisions or its header has not been built yet.
	 */
	@Override
	public View getStickyHeaderView(int position) {
		VehicleGroup section = sections.get(position);
		if (section.divisions == null) {
			return null;
		}
		return viewCache.get(section.divisions.id);
	}

	/** The cached header of the section, built on its first draw. */
	@Override
	public View getHeaderView(RecyclerView parent, int position) {
		// When createStickyHeaderView returns null for an empty title, nothing is cached, so
		// building is tried again on the next call.
		View header = getStickyHeaderView(position);
		return header != null ? header : createStickyHeaderView(parent, position);
	}

	@Override
	public String getSectionTitle(int position) {
		// Empty when the section has no divisions, which makes createStickyHeaderView return null.
		Divisions divisionItem = sections.get(position).divisions;
		String division="";
		if(divisionItem != null) {
			division = divisionItem.division;
		}
		return division;
	}

	public void updateVehicles(ArrayList list){
		// The diff is computed before sections is cleared and refilled, then dispatched.
		// notifyDataSetChanged still rebinds every item afterwards. The header cache is left as
		// is.
		TaskScheduler.DiffResult result = TaskScheduler.calculateDiff(new VehicleDiffCallback(sections, list));
		sections.clear();
		sections.addAll(list);
		result.dispatchUpdatesTo(this);
		notifyDataSetChanged();
	}

	public void onUpdateFinished() {

	}

	@Override
	public View createStickyHeaderView(RecyclerView parent, int position) {
		// Upper-cased, and used both for the header's Divisions and its cache key. An empty title
		// builds and caches nothing.
		String div=getSectionTitle(position);
		String brandType=div.toUpperCase();
		if(!StringUtils.isEmpty(brandType)){
			Divisions divisionItem=new Divisions(brandType);
			View itemRow = inflater.inflate(LayoutIds.recycler_view_vehicle_brand_title_layout, parent, false);
			BrandTitleViewHolder holder = new BrandTitleViewHolder(itemRow);
			VehicleGroup section=sections.get(position);
			// The plus or minus arrow shows the collapsed or expanded state only when banners are
			// enabled and there is more than one section. With a single section, or with banners
			// disabled, the arrow is invisible.
			if(bannerEnabled && getItemCount() !=1){
				if(getItemCount()>1){
					if(!section.expanded){
						holder.arrowIcon.setImageResource(DrawableIds.plus);
					}else{
						holder.arrowIcon.setImageResource(DrawableIds.minus);
					}
				}
			}else{
				holder.arrowIcon.setVisibility(View.INVISIBLE);
			}
			holder.brandImage.setImageResource(divisionItem.mipmap);
			// Picks one of four localized upper-case titles by a case-insensitive match against
			// Brand values. Any other division name shows empty text.
			holder.titleText.setText(divisionItem.division.equalsIgnoreCase(Brand.CHEVROLET.getValue()) ?
					ParcelReader.getString(context, StringIds.models_modelsOverview_chevroletModelsUpperCase)
					: divisionItem.division.equalsIgnoreCase(Brand.BUICK.getValue()) ?
					ParcelReader.getString(context, StringIds.models_modelsOverview_buickModelsUpperCase)
					: divisionItem.division.equalsIgnoreCase(Brand.GMC.getValue()) ?
					ParcelReader.getString(context, StringIds.models_modelsOverview_gmcModelsUpperCase)
					: divisionItem.division.equalsIgnoreCase(Brand.CADILLAC.getValue()) ?
					ParcelReader.getString(context, StringIds.models_modelsOverview_cadillacModelsUpperCase)
					: "");
			View view=holder.itemView;
			view.setTag(holder);

			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams == null) {
				layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				view.setLayoutParams(layoutParams);
			}

			// Measure and lay out the header by hand, since it is not attached to the parent
			int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
			int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), layoutParams.width);
			int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), layoutParams.height);

			view.measure(childWidth, childHeight);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
			// The header is cached under the new Divisions' id, and later draws take it from
			// viewCache.
			viewCache.put(divisionItem.id, view);
			return view;
		}
		return null;
	}

	@Override
	public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {

		// Toggles only when banners are enabled and there is more than one section. Otherwise the
		// call changes nothing and the listener is not told.
		boolean expanded = sections.get(position).expanded;

		if(bannerEnabled && getItemCount() >1) {
			if (!expanded) {
				SectionViewHolder vh = (SectionViewHolder) holder;
				// In this branch expanded is false, so the banner shows exactly when the section
				// has a model banner. The empty holder takes the opposite visibility.
				vh.bannerImage.setVisibility(bannerEnabled && sections.get(position).divisions.modelBanner != null &&
						sections.get(position).expanded == false  ? View.VISIBLE : View.GONE);
				vh.noImageHolder.setVisibility(vh.bannerImage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

				if (vh.vehicleGrid.getVisibility() == View.GONE) {
					// INVISIBLE puts the grid into layout without drawing it. The 250 ms fade from
					// 0 to 1 is then started from a posted runnable rather than inline.
					vh.vehicleGrid.setVisibility(View.INVISIBLE);
					vh.vehicleGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, vh));
					Animation mAnim = new AlphaAnimation(0, 1);
					mAnim.setFillAfter(false);
					mAnim.setAnimationListener(new RevealAnimationListener(this, vh));
					mAnim.setDuration(250);
					Handler handler = new Handler();
					handler.post(new ExpandStartRunnable(this, vh, mAnim));
				}
			} else {
				SectionViewHolder vh = (SectionViewHolder) holder;
				vh.bannerImage.setVisibility(View.GONE);
				vh.noImageHolder.setVisibility(View.VISIBLE);
				// Collapsing animates only a grid that is currently visible, fading it from 1 to 0
				// over 250 ms, again started from a posted runnable.
				if (vh.vehicleGrid.getVisibility() == View.VISIBLE) {
					vh.vehicleGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWatcher(this, vh));
					Animation mAnim = new AlphaAnimation(1, 0);
					mAnim.setDuration(250);
					mAnim.setFillAfter(false);
					mAnim.setAnimationListener(new CollapseAnimationListener(this, vh));
					Handler handler = new Handler();
					handler.post(new CollapseStartRunnable(this, vh, mAnim));
				}
			}
			// The flag flips after the animations are queued, and the listener receives the new
			// state together with the division name.
			sections.get(position).expanded = !expanded;
			listenerRef.get().onSectionExpandChanged(sections.get(position).expanded, sections.get(position).divisions.division);
		}
	}

}
