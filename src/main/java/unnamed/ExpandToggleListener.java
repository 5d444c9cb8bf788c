package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ExpandToggleListener
  implements View.OnClickListener
{
  public final ImageView toggleIcon;
  public final LinearLayout contentView;
  
  public ExpandToggleListener(IomsAdapter paramSoselOnline, ImageView paramImageView, LinearLayout paramLinearLayout)
  {
    this.toggleIcon = paramImageView;
    this.contentView = paramLinearLayout;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The icon tag holds the current drawable id, and minus means expanded. The tag must be set
    // before the first click; a null tag throws.
    if (this.toggleIcon.getTag().equals(Integer.valueOf(DrawableIds2.minus)))
    {
      this.toggleIcon.setTag(Integer.valueOf(DrawableIds2.plus));
      this.toggleIcon.setImageResource(DrawableIds2.plus);
      this.contentView.setVisibility(View.GONE);
    }
    else
    {
      this.toggleIcon.setTag(Integer.valueOf(DrawableIds2.minus));
      this.toggleIcon.setImageResource(DrawableIds2.minus);
      this.contentView.setVisibility(View.VISIBLE);
    }
  }
}
