/*
 * Shows four picked photos in one collage layout and lets the user edit, rearrange and restyle
 * them. onCreateView binds the four TouchImageView slots, loads the first four Uris of the
 * picker's list with Picasso and stores each Uri as its slot's tag. A tap saves the slot key and
 * its Uri in static fields of CollageEditingActivity and opens ImageEditActivity. onActivityResult
 * reads that key back to put the edited Uri into the same slot. A long press starts a drag whose
 * drop swaps images and tags between two slots, and the apply methods restyle all slots at once.
 */
package cyvobex.familyphotoframe.familyphotocollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.Custom.TouchImageView;
import cyvobex.familyphotoframe.familyphotocollage.ImageEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import unnamed.ImageSwapHelper;

public class Collage_4_21 extends Fragment implements
		View.OnClickListener, View.OnDragListener {

	/**
	 * Static, so every instance shares it. onCreateView points it at the picker's own list object,
	 * so the set calls in onActivityResult write into that list too.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<>();

	public ImageView backgroundView;
	public LinearLayout containerLayout;

	public TouchImageView image1, image2, image3;
	public TouchImageView image4;
	public View rootView;

	/**
	 * Carried as the drag's local state so the drop handler knows which slot view the drag began
	 * on.
	 */
	public class DragState {
		public View view;

		public DragState(View view) {
			this.view = view;
		}
	}

	/**
	 * The clip is empty because only the local state is used. Returning true consumes the long
	 * press, so no click fires after it.
	 */
	public final class DragStarter implements View.OnLongClickListener {
		public boolean onLongClick(View view) {
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
			return true;
		}
	}

	/**
	 * Integer division gives every slot the same radius. For example, 10 gives 2, and any value
	 * from 0 to 3 gives 0.
	 */
	public void applyCornerRadius(int value) {
		int radius = value / 4;
		this.image1.setCORNER_RADIUS(radius);
		this.image2.setCORNER_RADIUS(radius);
		this.image3.setCORNER_RADIUS(radius);
		this.image4.setCORNER_RADIUS(radius);
	}

	public void applyInnerMargin(int margin) {
		this.image1.setInnerMargin(margin);
		this.image2.setInnerMargin(margin);
		this.image3.setInnerMargin(margin);
		this.image4.setInnerMargin(margin);
	}

	public void setBackgroundImage(int resId, int color) {
		this.backgroundView.setImageResource(resId);
		this.backgroundView.setBackgroundColor(color);
	}

	/**
	 * Each side gets half the value, so 9 gives 4 on every side. The cast needs the container's
	 * parent to hand out FrameLayout params. The params are set again so the new margins get laid
	 * out.
	 */
	public void applyContainerMargin(int margin) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
		int halfMargin = margin / 2;
		layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
		this.containerLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Negative angles become positive, so -30 turns each slot 30 degrees. Each slot turns about
	 * its own pivot, not the whole collage.
	 */
	public void applyRotation(int degrees) {
		int abs = Math.abs(degrees);
		this.image1.setRotation(abs);
		this.image2.setRotation(abs);
		this.image3.setRotation(abs);
		this.image4.setRotation(abs);
	}

	/**
	 * Puts the edited Uri into the slot named by savedPath: in the shared list, in the view and in
	 * its tag, so later taps and swaps see it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, and 20 is the request code sent from onClick. The editor must
		// also set firstRun, or the result is ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
			// The keys "img1" to "img4" map to list indexes 0 to 3. savedPath is emptied so the
			// key cannot match a later result.
			if (CollageEditingActivity.savedPath.equals("img1")) {
				imageUris.set(0, CollageEditingActivity.imageUri);
				image1.setImageURI(CollageEditingActivity.imageUri);
				image1.setTag(CollageEditingActivity.imageUri);
				CollageEditingActivity.savedPath = "";

			}else if(CollageEditingActivity.savedPath.equals("img2")){
				imageUris.set(1,CollageEditingActivity.imageUri);
				image2.setImageURI(CollageEditingActivity.imageUri);
				image2.setTag(CollageEditingActivity.imageUri);
				CollageEditingActivity.savedPath="";

			}else if(CollageEditingActivity.savedPath.equals("img3")){
				imageUris.set(2, CollageEditingActivity.imageUri);
				image3.setImageURI(CollageEditingActivity.imageUri);
				image3.setTag(CollageEditingActivity.imageUri);
				CollageEditingActivity.savedPath="";

			}else if(CollageEditingActivity.savedPath.equals("img4")){
				imageUris.set(3, CollageEditingActivity.imageUri);
				image4.setImageURI(CollageEditingActivity.imageUri);
				image4.setTag(CollageEditingActivity.imageUri);
				CollageEditingActivity.savedPath="";
			}
			// Cleared even when no key matched, so a repeated result is ignored until firstRun is
			// set again.
			CollageEditingActivity.firstRun=false;
		}
	}

	/**
	 * The slot key and the Uri in that slot's tag are stored before the editor opens, for
	 * onActivityResult to read back. Any other view id does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_Image1:
			CollageEditingActivity.savedPath = "img1";
			CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
			startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
			return;
		case R.id.iv_Image2:
			CollageEditingActivity.savedPath = "img2";
			CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
			startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
			return;
		case R.id.iv_Image3:
			CollageEditingActivity.savedPath = "img3";
			CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
			startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
			return;
		case R.id.iv_Image4:
			CollageEditingActivity.savedPath = "img4";
			CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
			startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
			return;
		default:
			return;
		}
	}

	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle bundle) {
		this.rootView = layoutInflater.inflate(R.layout.fragment_collage_4_21,
				viewGroup, false);
		// The loads below read indexes 0 to 3, so a list with fewer than four entries throws
		// IndexOutOfBoundsException.
		imageUris = ImagePickerActivity.selectedImageUris;
		this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
		this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
		this.image1 = this.rootView.findViewById(R.id.iv_Image1);
		this.image1.setOnLongClickListener(new DragStarter());
		this.image1.setOnClickListener(this);
		this.image1.setOnDragListener(this);
		// setClipToOutline exists only from API level 21.
		if (Build.VERSION.SDK_INT >= 21) {
			this.image1.setClipToOutline(true);
		}
		this.image2 = this.rootView.findViewById(R.id.iv_Image2);
		this.image2.setOnLongClickListener(new DragStarter());
		this.image2.setOnClickListener(this);
		this.image2.setOnDragListener(this);
		if (Build.VERSION.SDK_INT >= 21) {
			this.image2.setClipToOutline(true);
		}
		this.image3 = this.rootView.findViewById(R.id.iv_Image3);
		this.image3.setOnLongClickListener(new DragStarter());
		this.image3.setOnClickListener(this);
		this.image3.setOnDragListener(this);
		if (Build.VERSION.SDK_INT >= 21) {
			this.image3.setClipToOutline(true);
		}
		this.image4 = (TouchImageView) this.rootView
				.findViewById(R.id.iv_Image4);
		this.image4.setOnLongClickListener(new DragStarter());
		this.image4.setOnClickListener(this);
		this.image4.setOnDragListener(this);
		if (Build.VERSION.SDK_INT >= 21) {
			this.image4.setClipToOutline(true);
		}

		// The Uri's string form is used as a file path. Large images shrink to fit 700 by 700 with
		// their aspect kept, so 1400 by 1050 becomes 700 by 525; smaller ones keep their size.
		// ic_add shows while loading and no_image on failure.
		RequestCreator request1= Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		request1.resize(700,700).centerInside().onlyScaleDown();
		request1.placeholder(R.drawable.ic_add);
		request1.error(R.drawable.no_image);
		request1.into(image1,null);

		RequestCreator request2= Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
		request2.resize(700,700).centerInside().onlyScaleDown();
		request2.placeholder(R.drawable.ic_add);
		request2.error(R.drawable.no_image);
		request2.into(image2,null);

		RequestCreator request3= Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
		request3.resize(700,700).centerInside().onlyScaleDown();
		request3.placeholder(R.drawable.ic_add);
		request3.error(R.drawable.no_image);
		request3.into(image3,null);

		RequestCreator request4= Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
		request4.resize(700,700).centerInside().onlyScaleDown();
		request4.placeholder(R.drawable.ic_add);
		request4.error(R.drawable.no_image);
		request4.into(image4,null);

		// The tags hold each slot's Uri, which onClick and the drop handler read.
		image1.setTag(imageUris.get(0));
		image2.setTag(imageUris.get(1));
		image3.setTag(imageUris.get(2));
		image4.setTag(imageUris.get(3));

		return this.rootView;
	}

	/**
	 * Returns true for every event so the slot keeps getting events up to the drop. Only
	 * ACTION_DROP acts, and the cast assumes the drag came from DragStarter.
	 */
	public boolean onDrag(View view, DragEvent dragEvent) {
		if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
			ImageView targetImage = (ImageView) view;
			ImageView draggedImage = (ImageView) ((DragState) dragEvent.getLocalState()).view;
			// Exchange the dragged image with the drop target, then hand over the resulting Uri
			ImageSwapHelper.swapTags(draggedImage, view, (Uri) ImageSwapHelper.swapImages(targetImage, draggedImage, draggedImage.getDrawable(), view));
		}
		return true;
	}

	public void onResume() {
		super.onResume();
	}

}
