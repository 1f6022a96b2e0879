/*
 * Opens ImageGalleryActivity when a question photo is tapped, passing the paths of all the
 * question's pictures along with the tapped position.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewQuestionBean;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

final class PhotoClickListener implements View.OnClickListener {
    final NewGridImgAdapter adapter;
    final List pics;
    final int position;

    PhotoClickListener(NewGridImgAdapter adapter, List pics, int position) {
        this.adapter = adapter;
        this.pics = pics;
        this.position = position;
    }

    public final void onClick(View v) {
        List images = new ArrayList();
        // The empty array only fixes the element type for toArray, which then creates an array of
        // the right size.
        String[] photo = new String[0];

        for(int i = 0; i < this.pics.size(); ++i) {
            // Each entry must be a PicsBean; any other element type throws on this cast.
            images.add(((NewQuestionBean.QuestionBean.PicsBean)this.pics.get(i)).getPath());
        }

        ImageGalleryActivity.launch(this.adapter.context.getApplicationContext(), (String[])images.toArray(photo), this.position);
    }
}
