/*
 * Loads one score when the activity is created. onCreate sets default part settings, wires the
 * settings button and fills the load text from loadScore. loadScore picks the newest file with
 * newestScoreFile, unpacks .mxl data with readMxl and readAll, and keeps the SScore only on
 * success. The score field gates the button: it stays null after a failed load, so taps then do
 * nothing. onActivityResult copies the returned settings into part1 and part2 and lists them with
 * describe.
 */
package uk.co.braredor.seescoreandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import uk.co.braredor.base.PartBean1;
import uk.co.braredor.base.PartBean2;
import uk.co.braredor.sscore.LoadOptions;
import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.ex.ScoreException;
import uk.co.braredor.sscore.ex.XMLValidationException;

/**
 * The score player, opened through ARouter with no extras after a screen has saved the decrypted
 * score under filesDir as name + ".mxl". It loads the newest saved score through SScore and shows
 * what the load gave: the title and parts, or the error (the licence refusal, an empty or invalid
 * file). Once a score has loaded, the button opens the per-part settings and shows the settings
 * it returns.
 */
@Route(path = "/seescoreandroid/NewMainActivity")
public class NewMainActivity extends AppCompatActivity {
    /**
     * Passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int REQUEST_PARTS = 1;
    /** The result code music/ScoreDetailActivity saves with. */
    private static final int RESULT_PARTS = 11111;

    private TextView txtLoadResult;
    private TextView txtPartResult;
    /**
     * Current settings per part: sent to the settings screen and overwritten from its result. They
     * live only as long as this activity.
     */
    private PartBean1 part1 = new PartBean1();
    private PartBean2 part2 = new PartBean2();
    private SScore score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        txtLoadResult = findViewById(R.id.txtLoadResult);
        txtPartResult = findViewById(R.id.txtPartResult);
        // Until the settings screen returns, both parts play on piano (GM 1) at full volume.
        part1.index = 0;
        part1.vol = 1f;
        part1.enble = true;
        part1.instrument = 1;
        part2.index = 1;
        part2.vol = 1f;
        part2.enble = true;
        part2.instrument = 1;
        findViewById(R.id.btnPartSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded score there are no parts to configure, so the tap is ignored.
                if (score == null) {
                    return;
                }
                // ScoreDetailActivity reads PartBean1 from "bean2" and PartBean2 from "bean1".
                Intent intent = new Intent(NewMainActivity.this, com.telrotor.www.music.ScoreDetailActivity.class);
                intent.putExtra("IntType", "2");
                intent.putExtra("bean2", part1);
                intent.putExtra("bean1", part2);
                startActivityForResult(intent, REQUEST_PARTS);
            }
        });
        // The load runs on the main thread inside onCreate, so a large file delays the first
        // frame.
        txtLoadResult.setText(loadScore());
    }

    /** The file name and what loading it gave. */
    private String loadScore() {
        File file = newestScoreFile();
        if (file == null) {
            return "没有曲谱文件";
        }
        LoadOptions options = new LoadOptions(LicenceKeyInstance.SeeScoreLibKey, true);
        // The file name always heads the text, even when the load then fails, so the screen shows
        // which file was tried.
        StringBuilder sb = new StringBuilder(file.getName()).append('\n');
        // Each failure becomes one more line of text after the file name instead of propagating,
        // and score is left unassigned.
        try {
            // Chosen by extension. A name ending in .xml is handed to SScore as a file. Anything
            // else, which after the filter means .mxl, is read into memory and loaded as XML data.
            score = file.getName().endsWith(".xml")
                    ? SScore.loadXMLFile(file, options)
                    : SScore.loadXMLData(readMxl(file), options);
            sb.append(score.getTitle());
            // One line per part, indexed from 0; a two-part score adds two lines under the title.
            for (int i = 0; i < score.numParts(); i++) {
                sb.append('\n').append(score.getPartNameForPart(i));
            }
        } catch (XMLValidationException e) {
            sb.append("曲谱文件无效: ").append(e.getMessage());
        } catch (ScoreException e) {
            sb.append("曲谱加载失败: ").append(e.getMessage());
        } catch (IOException e) {
            sb.append("曲谱读取失败: ").append(e.getMessage());
        }
        return sb.toString();
    }

    /** The most recently saved .mxl or .xml file in filesDir, or null. */
    private File newestScoreFile() {
        // listFiles returns null when the directory cannot be read; the check below then leaves
        // the result null.
        File[] files = getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".mxl") || name.endsWith(".xml");
            }
        });
        File newest = null;
        if (files != null) {
            for (File f : files) {
                // Strict greater-than keeps the first file met on a tie, and listFiles has no
                // fixed order, so which of two equally recent files wins is not defined.
                if (newest == null || f.lastModified() > newest.lastModified()) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    /**
     * The MusicXML in an .mxl file: a compressed one (a zip) gives its first entry outside
     * META-INF, as music/ScoreDetailActivity reads it; anything else is taken as the XML itself.
     */
    private static byte[] readMxl(File f) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(f)) {
            data = readAll(in);
        }
        // A zip begins with the bytes 'P', 'K', 3, 4. Shorter data, or data with any other start,
        // is returned unchanged as plain XML.
        if (data.length < 4 || data[0] != 'P' || data[1] != 'K' || data[2] != 3 || data[3] != 4) {
            return data;
        }
        // Entries are read in archive order. For example, META-INF/container.xml followed by
        // score.xml yields score.xml's bytes.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.getName().startsWith("META-INF")) {
                    // On a ZipInputStream, reading stops at the end of the current entry, so only
                    // that entry is returned.
                    return readAll(zip);
                }
            }
        }
        // A zip holding only META-INF entries gives an empty array, which is passed on to SScore
        // as it is.
        return new byte[0];
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen's own result code is accepted. A back press, which gives
        // RESULT_CANCELED, or any other code leaves part1, part2 and the text unchanged.
        if (requestCode != REQUEST_PARTS || resultCode != RESULT_PARTS || data == null) {
            return;
        }
        // The result extras are ScorePartBean objects, not PartBean1 or PartBean2, so each field
        // is copied over by hand.
        com.telrotor.www.music.ScoreDetailActivity.ScorePartBean p1 =
                (com.telrotor.www.music.ScoreDetailActivity.ScorePartBean) data.getSerializableExtra("part1");
        // part2 is missing for a one-part score.
        com.telrotor.www.music.ScoreDetailActivity.ScorePartBean p2 =
                (com.telrotor.www.music.ScoreDetailActivity.ScorePartBean) data.getSerializableExtra("part2");
        StringBuilder sb = new StringBuilder();
        if (p1 != null) {
            part1.index = p1.index;
            part1.vol = p1.vol;
            part1.enble = p1.enble;
            part1.instrument = p1.instrument;
            sb.append(describe(p1));
        }
        if (p2 != null) {
            part2.index = p2.index;
            part2.vol = p2.vol;
            part2.enble = p2.enble;
            part2.instrument = p2.instrument;
            sb.append('\n').append(describe(p2));
        }
        txtPartResult.setText(sb.toString());
    }

    private static String describe(com.telrotor.www.music.ScoreDetailActivity.ScorePartBean p) {
        // The index is shown from 1. For example, index 0, instrument 1, volume 0.5 and enabled
        // give "声部1: 乐器 1, 音量 0.5, 开".
        return "声部" + (p.index + 1) + ": 乐器 " + p.instrument + ", 音量 " + p.vol + (p.enble ? ", 开" : ", 关");
    }
}
