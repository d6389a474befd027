/*
 * Starts the app as a first run and checks that a tutorial view model is on top. Popping the
 * fragment back stack then leaves a file list whose folder model is set and whose screen text
 * includes the favorite-folder string.
 */
package cz.elvitro.camelot;

import org.junit.Test;

import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends CamelotTestCase {

    @Test
    public void firstStartShowsTheTutorialOverTheRootList() {
        start();
        assertTrue(top() instanceof TutorialViewModel);
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        FileListViewModel root = top();
        assertNotNull(root.folderModel.get());
        screenshot("root-list");
        // The whole list of screen texts is the failure message, so a failed run shows what the
        // screen held instead of the expected folder name.
        assertTrue(screenTexts().toString(), screenTexts().contains(string(R.string.folder_favorite)));
    }
}
