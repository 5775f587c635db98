package app.ui;

import android.support.annotation.DrawableRes;
import android.util.SparseIntArray;

import com.dradatro.android.balance.lite.R;


public final class DiaryBackgroundImgProvider
{
  public static final DiaryBackgroundImgProvider INSTANCE = new DiaryBackgroundImgProvider();
  private static final SparseIntArray LEFT_RIGHT_IMG_MAPPING;
  
  static
  {
    SparseIntArray mapping = new SparseIntArray();
    mapping.put(R.drawable.img_diary_bg_1_left, R.drawable.img_diary_bg_1_right);
    mapping.put(R.drawable.img_diary_bg_2_left, R.drawable.img_diary_bg_2_right);
    mapping.put(R.drawable.img_diary_bg_3_left, R.drawable.img_diary_bg_3_right);
    mapping.put(R.drawable.img_diary_bg_4_left, R.drawable.img_diary_bg_4_right);
    mapping.put(R.drawable.img_diary_bg_5_left, R.drawable.img_diary_bg_5_right);
    LEFT_RIGHT_IMG_MAPPING = mapping;
  }
  
  private DiaryBackgroundImgProvider() {}
  
  private static int getImageIndex(int dayOfYear)
  {
    return dayOfYear % LEFT_RIGHT_IMG_MAPPING.size();
  }
  
  @DrawableRes
  public static int getLeftImage(int dayOfYear)
  {
    return LEFT_RIGHT_IMG_MAPPING.keyAt(getImageIndex(dayOfYear));
  }
  
  @DrawableRes
  public static int getRightImage(int dayOfYear)
  {
    return LEFT_RIGHT_IMG_MAPPING.valueAt(getImageIndex(dayOfYear));
  }
}
