/*
 * Places four picked photos into the fragment_collage_4_22 layout and supports editing, drag
 * swapping and shared styling. onCreateView wires the four TouchImageView slots as click,
 * long-click and drag targets, then Picasso loads list entries 0 to 3, with each Uri kept as the
 * slot's tag. Tapping a slot hands its key and Uri to ImageEditActivity through static fields of
 * CollageEditingActivity, and onActivityResult uses the same key to write the returned Uri back.
 * Dropping one slot on another swaps their images and tags, while the apply methods change radius,
 * margins or rotation on all four slots.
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

public class Collage_4_22 extends Fragment implements
		View.OnClickListener, View.OnDragListener {

	/**
	 * Shared by all instances. After onCreateView it is the very list object held by
	 * ImagePickerActivity, so edits made here change that list.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<>();

	public ImageView backgroundView;
	public LinearLayout containerLayout;

	public TouchImageView image1, image2, image3;
	public TouchImageView image4;
	public View rootView;
	/**
	 * Holds the view a drag started from, so onDrag can read it back from the event's local state.
	 */
	public class DragState {
		public View view;

		public DragState(View view) {
			this.view = view;
		}
	}
	/**
	 * Starts the drag with an empty clip, because only the local state matters. Consuming the long
	 * press keeps a click from following it.
	 */
	public final class DragStarter implements View.OnLongClickListener {
		public boolean onLongClick(View view) {
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
			return true;
		}
	}

	/**
	 * Divides by 4 with integer division: 20 gives 5, and 3 gives 0.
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
	 * Splits the value evenly across the four sides, rounding down, so 7 gives 3 each. It assumes
	 * FrameLayout params, and re-setting the params makes the layout apply the change.
	 */
	public void applyContainerMargin(int margin) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
		int halfMargin = margin / 2;
		layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
		this.containerLayout.setLayoutParams(layoutParams);
	}

	/**
	 * The sign is dropped, so -45 and 45 give the same turn. Each slot rotates around its own
	 * pivot.
	 */
	public void applyRotation(int degrees) {
		int abs = Math.abs(degrees);
		this.image1.setRotation(abs);
		this.image2.setRotation(abs);
		this.image3.setRotation(abs);
		this.image4.setRotation(abs);
	}

	/**
	 * On a matching result, the slot named by savedPath gets the new Uri in the list, on screen
	 * and in its tag.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, and 20 matches the request code from onClick. Without
		// firstRun set by the editor, nothing is applied.
		if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.firstRun) {
			// The key picks the list index: "img1" is 0 and "img4" is 3. Emptying savedPath stops
			// a stale key from matching again.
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
			// Reset even when no key matched, so later results are skipped until firstRun is set
			// again.
			CollageEditingActivity.firstRun=false;
		}
	}

	/**
	 * Records which slot was tapped and the Uri from its tag before launching the editor with
	 * request code 20. Views with other ids are ignored.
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
		this.rootView = layoutInflater.inflate(R.layout.fragment_collage_4_22,
				viewGroup, false);
		// Entries 0 to 3 are read below, so fewer than four selected images throws
		// IndexOutOfBoundsException.
		imageUris = ImagePickerActivity.selectedImageUris;
		this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
		this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
		this.image1 = this.rootView.findViewById(R.id.iv_Image1);
		this.image1.setOnLongClickListener(new DragStarter());
		this.image1.setOnClickListener(this);
		this.image1.setOnDragListener(this);
		// Outline clipping is only available from API level 21.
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

		// Each Uri string is opened as a file. Images bigger than 700 by 700 scale down to fit
		// with their aspect kept, so 2100 by 700 becomes 700 by 233; smaller ones stay as they
		// are. ic_add shows meanwhile and no_image on error.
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

		// The tags give onClick and the drop handler the Uri behind each slot.
		image1.setTag(imageUris.get(0));
		image2.setTag(imageUris.get(1));
		image3.setTag(imageUris.get(2));
		image4.setTag(imageUris.get(3));

		return this.rootView;
	}

	/**
	 * Answering true to every event keeps the slot registered for the drop. Only the drop does
	 * work, and it expects local state from DragStarter.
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
