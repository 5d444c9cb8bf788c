/*
 * Feeds a RecyclerView one list built from three sources: a customer-info row at position 0, then
 * one row per dealer manifest, then one row per sales lead. getItemCount and getItemViewType work
 * out that layout from the manifest array and the lead list. onBindViewHolder maps a position back
 * to an index in the right source by subtracting the rows before it. setCustomerDetail fills the
 * manifests from the detail; rewards, leads and listeners are public fields set directly.
 * getHeaderView builds a measured header per position and caches it by view type for
 * getStickyHeaderView, and the click listeners forward taps from their holder to the listener
 * interfaces.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.StickyHeaderObject;
import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLead;
import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLeadVehicle;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.AdditionalDealerManifestAttribute;
import com.gm.dsa.rest.sdk.response.search_manifest.DealerManifest;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;
import com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderAdapter {
	/**
	 * These values are both the RecyclerView view types and the keys in headerViews, so each type
	 * shares one cached header.
	 */
	private static final int VIEW_TYPE_CUSTOMER_INFO = 0;
	private static final int VIEW_TYPE_MANIFEST = 1;
	private static final int VIEW_TYPE_JACKET = 2;
	public final Context context;
	public LayoutInflater inflater;
	public ExtCustomerInformationDetail customerDetail;
	public RewardsResponse rewards;
	public SalesLeadListener salesLeadListener;
	public CustomerInfoListener customerInfoListener;
	public ManifestListener manifestListener;
	/**
	 * Null means no manifest rows; getDealerManifests substitutes an empty array, so callers never
	 * see null.
	 */
	public DealerManifest[] manifests;
	/**
	 * Null means no lead rows; getSalesLeads substitutes an empty list.
	 */
	public List<SalesLead> salesLeads;
	public ClickListener listener;
	public CustomerFormatter leadFormatter;
	/**
	 * Holds at most one header per view type; each getHeaderView call replaces the entry for its
	 * type.
	 */
	public LongSparseArray<View> headerViews = new LongSparseArray<>();

	public CustomerSearchAdapter(final Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The manifest array is replaced by the new detail's manifests; a detail with null or empty
	 * manifests clears the previous array. A null argument throws on the getter call.
	 */
	public void setCustomerDetail(ExtCustomerInformationDetail customerDetail) {
		this.customerDetail = customerDetail;
		// The getter is called twice and the detail's own array is stored; a null detail throws
		// here before any field changes except customerDetail.
		if (customerDetail.getDealerManifests() != null && customerDetail.getDealerManifests().length > 0) {
			this.manifests = this.customerDetail.getDealerManifests();
		} else {
			this.manifests = null;
		}
	}

	@Override
	public View getStickyHeaderView(int position) {
		int viewType = getItemViewType(position);
		// Returns null until getHeaderView has run for some position of the same view type.
		return headerViews.get((long)viewType);
	}

	@Override
	public String getSectionTitle(final int position) {
		// The titles are the constant names themselves, not user-facing text.
		final int viewType = getItemViewType(position);
		switch (viewType) {
		case VIEW_TYPE_CUSTOMER_INFO:
			return "VIEW_TYPE_CUSTOMER_INFO";
		case VIEW_TYPE_MANIFEST:
			return "VIEW_TYPE_MANIFEST";
		case VIEW_TYPE_JACKET:
			return "VIEW_TYPE_JACKET";
		default:
			return "";
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		int numManifests = getDealerManifests().length;
		int sals = getSalesLeads().size();
		// The info row is always counted, even with no customer detail; for example, 2 manifests
		// and 3 leads give 1 + 2 + 3 = 6 rows.
		return 1 + numManifests + sals;
	}

	@Override
	public int getItemViewType(final int position) {
		int numManifests = getDealerManifests().length;
		int salesLeadsLength = getSalesLeads().size();
		// With 2 manifests and 3 leads: position 0 is info, 1 and 2 are manifests, 3 to 5 are
		// leads, and any position outside these ranges falls back to the info type.
		if (position == 0) {
			return VIEW_TYPE_CUSTOMER_INFO;
		} else if (position > 0 && position <= numManifests) {
			return VIEW_TYPE_MANIFEST;
		} else if (position > numManifests && position <= numManifests + salesLeadsLength) {
			return VIEW_TYPE_JACKET;
		} else {
			return VIEW_TYPE_CUSTOMER_INFO;
		}
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only needed in the lead branch, to turn a position into a lead index.
		final int numManifests = getDealerManifests().length;
		if (getItemViewType(position) == VIEW_TYPE_CUSTOMER_INFO) {
			CustomerInfoViewHolder cInfoHolder = (CustomerInfoViewHolder)holder;
			cInfoHolder.customerDetail = customerDetail;
			cInfoHolder.rewards = rewards;
			cInfoHolder.clickListener = customerInfoListener;
			cInfoHolder.manifestListener = manifestListener;

			// Rewards are filled before the detail check, so this row shows points and status even
			// when no customer detail is set.
			if (cInfoHolder.rewards != null) {
				cInfoHolder.rewardsPointsView.setText(String.format(cInfoHolder.context.getString(ResourceIds2.customerSearch_results_myRewardsPoints), CustomerFormatter.valueOrNotAvailable(cInfoHolder.context, cInfoHolder.rewards.getCurrentPointBalance(), true)));
				cInfoHolder.rewardsStatusView.setText(CustomerFormatter.valueOrNotAvailable(cInfoHolder.context, cInfoHolder.rewards.getStatus(), true));
			} else {
				cInfoHolder.rewardsPointsView.setText(String.format(cInfoHolder.context.getString(ResourceIds2.customerSearch_results_myRewardsPoints), cInfoHolder.context.getString(StringResources.common_na)));
				cInfoHolder.rewardsStatusView.setText(ResourceIds2.customerSearch_results_myRewards_notAMember);
			}
			// With no detail, binding stops here, and the address, contact rows and button
			// listeners are not set on this pass.
			if (cInfoHolder.customerDetail == null) {
				return;
			}
			cInfoHolder.addressView.setText(CustomerFormatter.formatAddressHtml(cInfoHolder.context, cInfoHolder.customerDetail, true));

			Context ctx = cInfoHolder.context;
			ExtCustomerInformationDetail detail = cInfoHolder.customerDetail;
			int textColor = cInfoHolder.textColor;

			// e-mail row
			if (detail.getURICommunication() != null && detail.getURICommunication().getURIID() != null
					&& !detail.getURICommunication().getURIID().isEmpty()) {
				// The address is shown only when the URI communication and its ID are present and
				// the ID is non-empty.
				cInfoHolder.emailValue.setText(detail.getURICommunication().getURIID());
				// Private addresses go through the ViewHelper privacy-color path with the privacy
				// icon; others get the holder's normal color, a hidden icon and an "EMAIL" contact
				// link.
				if (detail.getURICommunication().getPrivacyIndicator()) {
					ViewHelper.applyColorAndVisibility(ViewHelper.applyTextColorFromResources(ctx.getResources(), CustomerFormatter.privacyColor, cInfoHolder.emailLabel, ctx),
							CustomerFormatter.privacyColor, cInfoHolder.emailValue, cInfoHolder.emailPrivacyIcon, 0);
				} else {
					cInfoHolder.emailLabel.setTextColor(textColor);
					cInfoHolder.emailValue.setTextColor(textColor);
					cInfoHolder.emailPrivacyIcon.setVisibility(View.GONE);
					CustomerFormatter.makeContactLink(cInfoHolder.emailValue, "EMAIL", ctx);
				}
			} else {
				// Only the text is replaced here; label color and icon visibility keep whatever
				// they had before.
				cInfoHolder.emailValue.setText(ctx.getString(StringResources.common_na));
			}

			// phone rows: the last matching entry of each use code wins
			if (detail.getTelephoneCommunications() != null) {
				// Entries with a null use code or an empty number are skipped, unknown use codes
				// are ignored, and matching ignores case; for [Home, Cell, home] the home index
				// ends as 2.
				TelephoneCommunication[] phones = detail.getTelephoneCommunications();
				// -1 marks a use code with no usable entry.
				int workIndex = -1;
				int cellIndex = -1;
				int homeIndex = -1;
				for (int index = 0; index < phones.length; index++) {
					TelephoneCommunication phone = phones[index];
					if (phone.getUseCode() != null && phone.getCompleteNumber() != null
							&& !phone.getCompleteNumber().isEmpty()) {
						if (phone.getUseCode().equalsIgnoreCase("Home")) {
							homeIndex = index;
						} else if (phone.getUseCode().equalsIgnoreCase("Work")) {
							workIndex = index;
						} else if (phone.getUseCode().equalsIgnoreCase("Cell")) {
							cellIndex = index;
						}
					}
				}
				if (homeIndex != -1) {
					String homeNumber = phones[homeIndex].getCompleteNumber();
					// Only the length is checked: a 10-character number such as "3135550100"
					// becomes "(313) 555-0100", and any other length is shown as is.
					if (homeNumber.length() == 10) {
						cInfoHolder.homePhoneValue.setText(String.format("(%s) %s-%s",
								homeNumber.substring(0, 3),
								homeNumber.substring(3, 6),
								homeNumber.substring(6, 10)));
					} else {
						cInfoHolder.homePhoneValue.setText(homeNumber);
					}
					// Non-private home numbers get normal colors and a "PHONE" contact link; the
					// privacy icon's visibility is not touched in that branch.
					if (phones[homeIndex].isPrivacyIndicator()) {
						ViewHelper.applyColorAndVisibility(ViewHelper.applyTextColorFromResources(ctx.getResources(), CustomerFormatter.privacyColor, cInfoHolder.homePhoneLabel, ctx),
								CustomerFormatter.privacyColor, cInfoHolder.homePhoneValue, cInfoHolder.homePhonePrivacyIcon, 0);
					} else {
						cInfoHolder.homePhoneLabel.setTextColor(textColor);
						cInfoHolder.homePhoneValue.setTextColor(textColor);
						CustomerFormatter.makeContactLink(cInfoHolder.homePhoneValue, "PHONE", ctx);
					}
				} else {
					// No home entry: colors are reset and the value shows not available.
					cInfoHolder.homePhoneLabel.setTextColor(textColor);
					cInfoHolder.homePhoneValue.setTextColor(textColor);
					cInfoHolder.homePhoneValue.setText(ctx.getString(StringResources.common_na));
				}
				if (workIndex != -1) {
					String workNumber = phones[workIndex].getCompleteNumber();
					if (workNumber.length() == 10) {
						cInfoHolder.workPhoneValue.setText(String.format("(%s) %s-%s",
								workNumber.substring(0, 3),
								workNumber.substring(3, 6),
								workNumber.substring(6, 10)));
					} else {
						cInfoHolder.workPhoneValue.setText(workNumber);
					}
					if (phones[workIndex].isPrivacyIndicator()) {
						ViewHelper.applyColorAndVisibility(ViewHelper.applyTextColorFromResources(ctx.getResources(), CustomerFormatter.privacyColor, cInfoHolder.workPhoneLabel, ctx),
								CustomerFormatter.privacyColor, cInfoHolder.workPhoneValue, cInfoHolder.workPhonePrivacyIcon, 0);
					} else {
						cInfoHolder.workPhoneLabel.setTextColor(textColor);
						cInfoHolder.workPhoneValue.setTextColor(textColor);
						cInfoHolder.workPhonePrivacyIcon.setVisibility(View.GONE);
						CustomerFormatter.makeContactLink(cInfoHolder.workPhoneValue, "PHONE", ctx);
					}
				} else {
					cInfoHolder.workPhoneLabel.setTextColor(textColor);
					cInfoHolder.workPhoneValue.setTextColor(textColor);
					cInfoHolder.workPhonePrivacyIcon.setVisibility(View.GONE);
					cInfoHolder.workPhoneValue.setText(ctx.getString(StringResources.common_na));
				}
				if (cellIndex != -1) {
					String cellNumber = phones[cellIndex].getCompleteNumber();
					if (cellNumber.length() == 10) {
						cInfoHolder.cellPhoneValue.setText(String.format("(%s) %s-%s",
								cellNumber.substring(0, 3),
								cellNumber.substring(3, 6),
								cellNumber.substring(6, 10)));
					} else {
						cInfoHolder.cellPhoneValue.setText(cellNumber);
					}
					if (phones[cellIndex].isPrivacyIndicator()) {
						ViewHelper.applyColorAndVisibility(ViewHelper.applyTextColorFromResources(ctx.getResources(), CustomerFormatter.privacyColor, cInfoHolder.cellPhoneLabel, ctx),
								CustomerFormatter.privacyColor, cInfoHolder.cellPhoneValue, cInfoHolder.cellPhonePrivacyIcon, 0);
						// After the helper call, the value color is set again straight from the
						// privacy color resource.
						cInfoHolder.cellPhoneValue.setTextColor(ctx.getResources().getColor(CustomerFormatter.privacyColor));
					} else {
						cInfoHolder.cellPhoneLabel.setTextColor(textColor);
						cInfoHolder.cellPhoneValue.setTextColor(textColor);
						cInfoHolder.cellPhonePrivacyIcon.setVisibility(View.GONE);
						CustomerFormatter.makeContactLink(cInfoHolder.cellPhoneValue, "PHONE", ctx);
					}
				} else {
					cInfoHolder.cellPhoneLabel.setTextColor(textColor);
					cInfoHolder.cellPhoneValue.setTextColor(textColor);
					cInfoHolder.cellPhonePrivacyIcon.setVisibility(View.GONE);
					cInfoHolder.cellPhoneValue.setText(ctx.getString(StringResources.common_na));
				}
			} else {
				// With no phone array, only the texts change; colors and privacy icons keep
				// earlier values.
				String notAvailable = ctx.getString(StringResources.common_na);
				cInfoHolder.homePhoneValue.setText(notAvailable);
				cInfoHolder.workPhoneValue.setText(notAvailable);
				cInfoHolder.cellPhoneValue.setText(notAvailable);
			}
			// New listener objects wrapping this holder are attached on every bind.
			cInfoHolder.searchInfoButton.setOnClickListener(new SearchInfoClickListener(cInfoHolder));
			cInfoHolder.infoDetailButton.setOnClickListener(new InfoDetailClickListener(cInfoHolder));
		} else if (getItemViewType(position) == VIEW_TYPE_MANIFEST) {
			// Manifest rows start at position 1, so position 1 reads manifests[0].
			DealerManifest manifest = getDealerManifests()[(position - 1)];
			DealerManifestViewHolder deHolder = (DealerManifestViewHolder)holder;
			deHolder.manifest = manifest;
			deHolder.manifestListener = manifestListener;
			deHolder.programDescriptionView.setText(deHolder.manifest.getProgramIdDescription());
			deHolder.effectiveDateView.setText(deHolder.manifest.getEffectiveDate());
			deHolder.expirationDateView.setText(deHolder.manifest.getProgramExpirationDate());
			// s starts empty, so a null or empty activity result reaches valueOrNotAvailable as an
			// empty string.
			String vehId = null, vehInfo = null, s = "";
			if (deHolder.manifest.getVehicle() != null) {
				vehId = deHolder.manifest.getVehicle().getVehicleID();
				// String.format writes a null year, make or model as the text "null".
				vehInfo = String.format("%s %s %s",
						deHolder.manifest.getVehicle().getModelYear(),
						deHolder.manifest.getVehicle().getMakeString(),
						deHolder.manifest.getVehicle().getModel());
			}
			deHolder.vehicleIdView.setText(CustomerFormatter.valueOrNotAvailable(deHolder.context, vehId, true));
			deHolder.vehicleInfoView.setText(CustomerFormatter.valueOrNotAvailable(deHolder.context, vehInfo, true));
			if (deHolder.manifest.getActivityResult() != null && !deHolder.manifest.getActivityResult().isEmpty()) {
				s = deHolder.manifest.getActivityResult();
			}
			String yes = deHolder.context.getString(StringResources.common_yes);
			String no = deHolder.context.getString(StringResources.common_no);
			// "y" and "n" in any case become the localized yes and no; any other value is passed
			// through unchanged.
			if (s.equalsIgnoreCase("y")) {
				s = yes;
			} else if (s.equalsIgnoreCase("n")) {
				s = no;
			}
			deHolder.activityResultView.setText(CustomerFormatter.valueOrNotAvailable(deHolder.context, s, true));
			deHolder.detailButton.setOnClickListener(new ManifestClickListener(deHolder));
			AdditionalDealerManifestAttribute[] attributes = deHolder.manifest.getAdditionalDealerManifestAttributes();
			// INVISIBLE still takes up layout space, unlike GONE; rows added in an earlier bind
			// stay in the container, only hidden.
			if (attributes == null || attributes.length == 0) {
				deHolder.attributesContainer.setVisibility(View.INVISIBLE);
			} else {
				deHolder.attributesContainer.setVisibility(View.VISIBLE);
				// Clearing first stops a recycled holder from piling up rows from earlier binds.
				deHolder.attributesContainer.removeAllViews();
				for (AdditionalDealerManifestAttribute attr : attributes) {
					// Inflated with a null parent, so the row's root layout attributes are not
					// turned into layout params before addView.
					View row = ((LayoutInflater)deHolder.context.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE)
							).inflate(LayoutResources.customer_search_manifest_derived_row, null);
					TextView l = (TextView)row.findViewById(IdResources.label);
					TextView v = (TextView)row.findViewById(IdResources.value);
					l.setTextColor(deHolder.textColor);
					v.setTextColor(deHolder.textColor);
					// The label text comes from a localized format string that takes the attribute
					// name.
					l.setText(String.format(deHolder.context
							.getString(ResourceIds2.customerSearch_results_additional_attributesLabel_format),
							attr.getAttributeName()));
					v.setText(attr.getAttributeValue());
					deHolder.attributesContainer.addView(row);
				}
			}
		} else if (getItemViewType(position) == VIEW_TYPE_JACKET) {
			// Lead rows follow the info row and the manifests; with 2 manifests, position 3 reads
			// leads[0].
			SalesLead lead = getSalesLeads().get(position - numManifests - 1);
			SalesLeadViewHolder salesHolder = (SalesLeadViewHolder)holder;
			// Stored so the click listeners report the position this holder was last bound to.
			salesHolder.position = position;
			salesHolder.salesLead = lead;
			salesHolder.salesLeadListener = salesLeadListener;
			salesHolder.manifestListener = manifestListener;
			// Each field is cleared and the indicator hidden before filling, so a recycled holder
			// starts from a blank state.
			salesHolder.vehicleView.setText("");
			salesHolder.bodyStyleView.setText("");
			salesHolder.trimView.setText("");
			salesHolder.creationDateView.setText("");
			salesHolder.leadSourceView.setText("");
			salesHolder.vinView.setText("");
			salesHolder.indicatorView.setVisibility(View.GONE);
			// The lead's vehicle is dereferenced without a null check, so every lead must carry
			// one.
			final SalesLeadVehicle vehicle = salesHolder.salesLead.getSalesLeadVehicle();
			salesHolder.vehicleView.setText(String.format("%s %s %s",
					vehicle.getModelYear(),
					vehicle.getMakeString(),
					vehicle.getModel()));
			salesHolder.bodyStyleView.setText(CustomerFormatter.valueOrNotAvailable(salesHolder.context, vehicle.getBodyStyle(), true));
			salesHolder.trimView.setText(CustomerFormatter.valueOrNotAvailable(salesHolder.context, vehicle.getTrimCode(), true));
			String creationDate = salesHolder.salesLead.getCreationDate();
			// Parses 24-hour "MM-dd-yyyy HH:mm:ss" input; after applyPattern the same formatter
			// writes 12-hour time with an AM/PM marker, so 14:05:00 becomes 02:05 PM.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
			String displayDate = "";
			try {
				Date date = format.parse(creationDate);
				// The pattern changes only after a successful parse, because the same formatter
				// does both jobs.
				format.applyPattern("MM/dd/yyyy hh:mm a");
				displayDate = format.format(date);
			} catch (ParseException e) {
				// an unparseable date is shown as not available
			}
			salesHolder.creationDateView.setText(CustomerFormatter.valueOrNotAvailable(salesHolder.context, displayDate, true));
			salesHolder.leadSourceView.setText(CustomerFormatter.valueOrNotAvailable(salesHolder.context, salesHolder.salesLead.getLeadSourceValue(), true));
			String vin = vehicle.getVin();
			if (!TextUtils.isEmpty(vin)) {
				SpannableString spanString = new SpannableString(vin);
				// The empty URLSpan and link-color span only make the VIN look like a link; the
				// tap itself goes to VinClickListener on the whole view.
				spanString.setSpan(new URLSpan(""), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(new ForegroundColorSpan(salesHolder.context.getResources().getColor(ColorResources.link_color)), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				salesHolder.vinView.setText(spanString);
				salesHolder.vinView.setOnClickListener(new VinClickListener(salesHolder));
			} else {
				// The cast picks the String overload of valueOrNotAvailable.
				salesHolder.vinView.setText(CustomerFormatter.valueOrNotAvailable(salesHolder.context, (String)null, true));
			}
			// Both buttons reach onModelDetailsClick, since LeadDetailClickListener inherits
			// onClick unchanged.
			salesHolder.leadButton.setOnClickListener(new LeadClickListener(salesHolder));
			salesHolder.leadDetailButton.setOnClickListener(new LeadDetailClickListener(salesHolder));
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		switch (viewType) {
		// The shared ClickListener is copied in at creation, so a later change to listener reaches
		// only holders created afterward.
		case VIEW_TYPE_CUSTOMER_INFO:
			// Passing the parent with false applies its layout params while leaving attachment to
			// RecyclerView.
			View v = this.inflater.inflate(LayoutResources.customer_search_info_list_item, parent, false);
			CustomerInfoViewHolder vh = new CustomerInfoViewHolder(this.context, v);
			vh.listener = listener;
			return vh;
		case VIEW_TYPE_MANIFEST:
			v = this.inflater.inflate(LayoutResources.customer_search_manifest_list_item, parent, false);
			DealerManifestViewHolder vm = new DealerManifestViewHolder(this.context, v);
			vm.listener = listener;
			return vm;
		// The default branch covers VIEW_TYPE_JACKET and any other value.
		default:
			v = this.inflater.inflate(LayoutResources.customer_search_sales_lead_list_item, parent, false);
			SalesLeadViewHolder vc = new SalesLeadViewHolder(this.context, v, leadFormatter);
			vc.listener = listener;
			return vc;
		}
	}

	/**
	 * When no leads are set, this returns a new empty list each call, so items added to it are not
	 * kept.
	 */
	public final List<SalesLead> getSalesLeads() {
		if (this.salesLeads == null) {
			return new ArrayList<>();
		}
		return this.salesLeads;
	}

	@Override
	public View getHeaderView(RecyclerView parent, int position) {
		// The object is chosen by view type, and its class later decides the title; for the info
		// row it may be null.
		Object object = null;
		int numManifests = getDealerManifests().length;
		if (getItemViewType(position) == VIEW_TYPE_CUSTOMER_INFO) {
			object = this.customerDetail;
		} else if (getItemViewType(position) == VIEW_TYPE_MANIFEST) {
			object = getDealerManifests()[position - 1];
		} else if (getItemViewType(position) == VIEW_TYPE_JACKET) {
			object = (StickyHeaderObject)getSalesLeads().get(position - numManifests - 1);
		}
		// A new header view is inflated on every call; nothing here reuses an earlier one.
		View headerView = inflater.inflate(LayoutResources.customer_search_sticky_header, parent, false);
		StickyHeaderViewHolder stickyHeaderViewHolder = new StickyHeaderViewHolder(headerView);
		String titleText = "stuff";
		if (object instanceof ExtCustomerInformationDetail) {
			// The display name is wrapped in bold tags, which Html.fromHtml turns into bold text.
			titleText = ViewHelper.concatThreeStrings("<b>", CustomerFormatter.formatDisplayName(this.context, (ExtCustomerInformationDetail)object, false), "</b>");
		} else if (object instanceof DealerManifest) {
			titleText = context.getString(ResourceIds2.customerSearch_results_manifests);
		} else if (object instanceof SalesLead) {
			titleText = context.getString(ResourceIds2.customerSearch_results_customerJackets);
		}
		stickyHeaderViewHolder.titleView.setText(Html.fromHtml(titleText));
		headerView = stickyHeaderViewHolder.itemView;
		headerView.setTag(stickyHeaderViewHolder);
		// Layout params must exist because the measure-spec calls below read their width and
		// height.
		if (headerView.getLayoutParams() == null) {
			headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Width is the parent's exact width; height is unspecified, so the header takes its own
		// wrapped height.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
		int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
				parent.getPaddingLeft() + parent.getPaddingRight(),
				headerView.getLayoutParams().width);
		int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
				parent.getPaddingTop() + parent.getPaddingBottom(),
				headerView.getLayoutParams().height);
		// Measuring and laying out at the origin gives the detached header a real size before it
		// is returned and cached.
		headerView.measure(widthSpec, childHeightSpec);
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		headerView.setBackgroundColor(ContextCompat.getColor(context, ColorResources.tollbar_icon_color));
		// The view type is turned into a long key for the LongSparseArray.
		headerViews.put(Long.parseLong(Integer.toString(getItemViewType(position))), headerView);
		return headerView;
	}

	@Override
	public boolean isStickyHeader(int position) {
		// Returns false for every position.
		return false;
	}

	/**
	 * When no manifests are set, this returns a new empty array, so lengths and loops work without
	 * null checks.
	 */
	public final DealerManifest[] getDealerManifests() {
		if (this.manifests == null) {
			return new DealerManifest[0];
		}
		return this.manifests;
	}

	/**
	 * Holds only the title TextView looked up from the header layout.
	 */
	public static class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public StickyHeaderViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView)itemView.findViewById(IdResources.sticky_text);
		}
	}

	/**
	 * Given the rewards response the info row was bound with.
	 */
	public interface CustomerInfoListener {
		void onMyRewardsDetailClick(RewardsResponse rewards);
	}

	/**
	 * Callbacks get the adapter position and lead stored on the holder at bind time.
	 */
	public interface SalesLeadListener {
		void onModelDetailsClick(int position, SalesLead salesLead);

		void onVinClick(int position, SalesLead salesLead, String vin);
	}

	/** Shows or hides a manifest's details. */
	public static class ManifestClickListener implements View.OnClickListener {
		public final DealerManifestViewHolder holder;

		public ManifestClickListener(DealerManifestViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// Toggles on the current visibility of the info layout: visible collapses, anything
			// else expands.
			if (holder.manifestInfoLayout.getVisibility() == View.VISIBLE) {
				holder.collapse();
			} else {
				holder.expand();
			}
		}
	}

	/** Opens the model details of a lead's vehicle (lead button and lead header). */
	public static class LeadClickListener implements View.OnClickListener {
		public final SalesLeadViewHolder holder;

		public LeadClickListener(SalesLeadViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// With no lead listener set, the tap is ignored.
			if (holder.salesLeadListener != null) {
				holder.salesLeadListener.onModelDetailsClick(holder.position, holder.salesLead);
			}
		}
	}

	/**
	 * Adds no behavior; it exists as a separate type for the detail button.
	 */
	public static class LeadDetailClickListener extends LeadClickListener {
		public LeadDetailClickListener(SalesLeadViewHolder holder) {
			super(holder);
		}
	}

	/** Looks up the VIN of a lead's vehicle. */
	public static class VinClickListener implements View.OnClickListener {
		public final SalesLeadViewHolder holder;

		public VinClickListener(SalesLeadViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			if (holder.salesLeadListener != null) {
				// The VIN is read at tap time from the lead last bound to the holder.
				holder.salesLeadListener.onVinClick(holder.position, holder.salesLead,
						holder.salesLead.getSalesLeadVehicle().getVin());
			}
		}
	}

	/**
	 * Declares no methods; holders only store the instance.
	 */
	public interface ManifestListener {

	}
}
