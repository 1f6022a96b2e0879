/*
 * Opens the image gallery when a picture in a question's image grid is tapped. Each listener holds
 * the adapter that made it, the whole picture list and the tapped index. On click it turns the
 * list into an array of paths and passes that array and the index to ImageGalleryActivity.launch,
 * so the gallery starts at the tapped picture.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATQuestionList;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

final class GridImageClickListener implements View.OnClickListener
{
    final GridImageAdapter adapter;
    final List pictures;
    final int position;
    
    GridImageClickListener(final GridImageAdapter adapter, final List pictures, final int position) {
        this.adapter = adapter;
        this.pictures = pictures;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final List<String> list = new ArrayList<String>();
        // Every element must be an ATQuestionList.Pic or the cast throws. Only each picture's path
        // is handed to the gallery.
        for (int i = 0; i < this.pictures.size(); ++i) {
            list.add(((ATQuestionList.Pic)this.pictures.get(i)).path);
        }
        ImageGalleryActivity.launch(this.adapter.context.getApplicationContext(), list.toArray(new String[0]), this.position);
    }
}
