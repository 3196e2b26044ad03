/*
 * Shows a playback settings screen for a score with up to two parts, where the user picks an
 * instrument, an on/off switch and a volume for each part and then returns the choices to the
 * calling screen. On start, initView fills the parallel instrument name and code lists and wires
 * the two wheels. It then calls loadScore, which gets a score from loadNextFile, searching the
 * app's files directory for MusicXML (.xml) or compressed (.mxl) files. loadScore also restores
 * each part's switch and wheel from the Serializable beans passed in the Intent. Wheel and slider
 * changes are kept in fields, and the confirm tap packs them into ScorePartBean objects under the
 * extras part1 and part2 with result code 11111.
 */
package com.telrotor.www.music;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import uk.co.braredor.base.PartBean1;
import uk.co.braredor.base.PartBean2;
import com.telrotor.www.mvp.contract.ScoreDetailContract;
import com.telrotor.www.mvp.presenter.ScoreDetailPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import uk.co.braredor.seescoreandroid.LicenceKeyInstance;
import uk.co.braredor.sscore.BarGroup;
import uk.co.braredor.sscore.Item;
import uk.co.braredor.sscore.LoadOptions;
import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.ex.ScoreException;
import uk.co.braredor.sscore.ex.XMLValidationException;

@CreatePresenterAnnotation(ScoreDetailPresenter.class)
public class ScoreDetailActivity extends BaseMvpActivity<ScoreDetailContract.View, ScoreDetailPresenter> implements ScoreDetailContract.View {
    @BindView(R.id.MusicName)
    TextView MusicName;
    @BindView(R.id.MusicName2)
    TextView MusicName2;
    @BindView(R.id.first_sw)
    Switch first_sw;
    @BindView(R.id.first_sw2)
    Switch first_sw2;
    @BindView(R.id.firstSeek)
    RangeSeekBar firstSeek;
    @BindView(R.id.firstSeek2)
    RangeSeekBar firstSeek2;
    @BindView(R.id.wheelview1)
    WheelView wheelview1;
    @BindView(R.id.wheelview2)
    WheelView wheelview2;
    /**
     * Score used for the part count; loadNextFile also assigns it when a file parses.
     */
    private SScore mSScore;
    private PartBean1 bean1;
    private PartBean2 bean2;
    /**
     * True only when the loaded score has more than one part; it decides whether the second part
     * is validated and returned.
     */
    private boolean hasSecond = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)//修改状态栏的颜色
                .statusBarDarkFont(true, 0.2f)//修改状态栏字体颜色
                .init();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the value "2" runs the setup below; any other value leaves both lists empty and
        // loads no score.
        IntType = getIntent().getStringExtra("IntType");
        if (IntType.equals("2")) {
            bean1 = (PartBean1) getIntent().getSerializableExtra("bean2");
            bean2 = (PartBean2) getIntent().getSerializableExtra("bean1");
            // instrumentList and dmiList are parallel, so the name and the code at the same index
            // describe one instrument and both must be filled in the same order; for example,
            // index 1 pairs the second name with code 41.
            instrumentList.add("钢琴");
            instrumentList.add("小提琴");
            instrumentList.add("大提琴");
            instrumentList.add("圆号");
            instrumentList.add("长笛");
            instrumentList.add("长号");
            instrumentList.add("单簧管");
            instrumentList.add("萨克斯");
            instrumentList.add("小号");
            dmiList.add(1);
            dmiList.add(41);
            dmiList.add(43);
            dmiList.add(61);
            dmiList.add(74);
            dmiList.add(58);
            dmiList.add(72);
            dmiList.add(66);
            dmiList.add(57);
            // Both switches start on; loadScore then sets them from the beans.
            first_sw.setChecked(true);
            first_sw2.setChecked(true);
            wheelview1.setCyclic(false);
            wheelview2.setCyclic(false);
            wheelview1.setTextSize(14);
            wheelview1.setAdapter(new ArrayWheelAdapter(instrumentList));
            // Scrolling wheel 1 updates the label and the code that the confirm tap stores for
            // part 1; for example, index 2 shows the third name and sets instrument1 to 43.
            wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    MusicName.setText(instrumentList.get(index));
                    instrument1 = dmiList.get(index);
                }
            });
            wheelview2.setAdapter(new ArrayWheelAdapter(instrumentList));
            wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    MusicName2.setText(instrumentList.get(index));
                    instrument2 = dmiList.get(index);
                }
            });
            // Placeholder until loadNextFile replaces it with the file it actually parsed.
            currentFile = new File(CURRENT_FILE);
            loadScore();
        }
    }

    /**
     * Must run after initView has filled both lists and bound the views, because it indexes both
     * lists and touches every control. It loads the score, restores the switches and wheels from
     * the beans and resets both volume sliders. It then uses the part count to decide whether the
     * second row is used.
     */
    private void loadScore() {
        mSScore = loadNextFile();
        int numP = mSScore.numParts();
        if (IntType.equals("2")) {
            // The first switch mirrors the enable flag stored in bean1.
            if (bean1.isEnble()) {
                first_sw.setChecked(true);
            } else {
                first_sw.setChecked(false);
            }
            // If no dmiList value matches a bean, inst1/inst2 stay 0, so the wheel shows the first
            // item while instrument1/instrument2 keep their previous value.
            for (int i = 0; i < dmiList.size(); i++) {
                if (bean1.getInstrument() == dmiList.get(i)) {
                    inst1 = i;
                    instrument1 = dmiList.get(i);
                    MusicName.setText(instrumentList.get(i));
                }
                // bean2 may be absent; then the second switch keeps the state initView gave it and
                // inst2 stays 0.
                if (bean2 != null) {
                    if (bean2.isEnble()) {
                        first_sw2.setChecked(true);
                    } else {
                        first_sw2.setChecked(false);
                    }
                    if (bean2.getInstrument() == dmiList.get(i)) {
                        inst2 = i;
                        instrument2 = dmiList.get(i);
                        MusicName2.setText(instrumentList.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < instrumentList.size(); i++) {
                if (("" + mSScore.getPartNameForPart(0)).indexOf(instrumentList.get(i)) != -1) {
                    inst1 = i;
                    instrument1 = dmiList.get(i);
                    MusicName.setText(instrumentList.get(i));
                }
                if (("" + mSScore.getPartNameForPart(1)).indexOf(instrumentList.get(i)) != -1) {
                    inst2 = i;
                    instrument2 = dmiList.get(i);
                    MusicName2.setText(instrumentList.get(i));
                }
            }
        }
        // Wheels are positioned only after the search, so they show the matched index, or the
        // first item when nothing matched.
        wheelview1.setCurrentItem(inst1);
        wheelview2.setCurrentItem(inst2);
        // Progress 50 matches the default of sliderValCents1 and sliderValCents2, so an untouched
        // slider yields 50/50 = 1.0 as the volume at confirm.
        firstSeek.setProgress(50);
        firstSeek2.setProgress(50);
        firstSeek.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb value is used, truncated to an int; for example, 62.8
                // becomes 62.
                sliderValCents1 = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        firstSeek2.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same truncation as the first slider, feeding the second part's volume.
                sliderValCents2 = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        Log.e("dataaa", numP + "====");
        // With a single part, the second row is hidden with INVISIBLE, which keeps its space in
        // the layout, and hasSecond stays false so no second bean is built.
        if (numP == 1) {
            Log.e("dataaa2", numP + "====");
            LL2.setVisibility(View.INVISIBLE);
        } else {
            Log.e("dataaa3", numP + "====");
            hasSecond = true;
        }
    }

    private static final String CURRENT_FILE = "currentFile";
    private File currentFile;
    /**
     * When true, every item of every bar of every part is printed to standard output after a
     * successful load.
     */
    private static final boolean PrintContents = true;

    /**
     * Tries the file at nextFileIndex in the list from sourceXMLFiles; a failed file still
     * advances the index, so the next pass of the loop tries the following file. Example: with
     * files A, B, C and index 0, if A fails the index becomes 1, B loads, the index becomes 2 and
     * B is returned. If the last file is tried and fails, the index wraps to 0, the loop ends and
     * null is returned; an empty list also returns null.
     */
    private SScore loadNextFile() {
        int nFile = 0;
        List<File> allFiles = sourceXMLFiles();

        for (File F : allFiles) {
            if (nFile == nextFileIndex) {
                SScore sc = loadFile(F); // returns null if F is not a music file
                // Advanced before the null check so that a failed file is skipped; the modulo
                // wraps after the last file, e.g. 3 files and nFile 2 give 0.
                nextFileIndex = (nFile + 1) % allFiles.size();
                if (sc != null) {
                    currentFile = F;
                    mSScore = sc;

                    if (PrintContents) {
                        try {
                            for (int part = 0; part < sc.numParts(); ++part) {
                                System.out.println(" part: " + part);
                                for (int bar = 0; bar < sc.numBars(); ++bar) {
                                    BarGroup barC = sc.getBarContents(part, bar);
                                    System.out.println(" bar: " + bar + " has " + barC.items.length + " items:");
                                    for (Item item : barC.items) {
                                        System.out.println("    item: " + item.toString());
                                    }
                                }
                            }
                        } catch (ScoreException e1) {
                            System.out.println(e1);
                        }
                    }
                    return sc;

                }
            }
            ++nFile;
        }

        return null;
    }

    /**
     * Chooses the loader by extension; any other name yields null.
     */
    private SScore loadFile(File f) {
        SScore score = null;

        if (f.getName().endsWith(".mxl")) {
            score = loadMXLFile(f);
        } else if (f.getName().endsWith(".xml")) {

            score = loadXMLFile(f);


        }

        return score;

    }

    private List<File> sourceXMLFiles() {
        return getXMLFiles();

    }

    /**
     * Reads an .mxl zip archive one entry at a time, skipping names under META-INF. Each remaining
     * entry is buffered fully in memory and its bytes are passed to SScore.loadXMLData; the first
     * entry that parses ends the scan. Entries that fail validation or parsing are logged and the
     * next entry is tried, so null means no entry parsed or the file could not be read.
     */
    private SScore loadMXLFile(File f) {
        SScore score = null;
        if (!f.getName().endsWith(".mxl")) return score;

        try {
            FileInputStream file = new FileInputStream(f);

            ZipInputStream zipFile = null;
            try {
                zipFile = new ZipInputStream(new BufferedInputStream(file));
                while (true) {
                    ZipEntry entry = zipFile.getNextEntry();
                    if (entry == null) break;

                    if (!entry.getName().startsWith("META-INF") && entry.getName() != "container.xml") {

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int cnt;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies exactly one entry.
                        while ((cnt = zipFile.read(buf)) != -1) {
                            baos.write(buf, 0, cnt);
                        }
                        try {
                            byte[] xmlBytes = baos.toByteArray();
                            LoadOptions options = new LoadOptions(LicenceKeyInstance.SeeScoreLibKey, true);
                            score = SScore.loadXMLData(xmlBytes, options);
                            break;
                        } catch (XMLValidationException e) {
                            Log.w("sscore", "loadfile <" + f + "> xml validation error: " + e.getMessage());
                        } catch (ScoreException e) {
                            Log.w("sscore", "loadfile <" + f + "> error:" + e);
                        }
                    }
                }

            } catch (IOException e) {
                Log.w("Open", "file open error " + f, e);
                e.printStackTrace();
            } finally {
                // Closing the ZipInputStream also closes the wrapped BufferedInputStream and
                // FileInputStream; an IOException from close reaches the outer catch.
                if (zipFile != null) {
                    zipFile.close();
                }
            }
        } catch (FileNotFoundException e) {
            Log.w("Open", "file not found error " + f, e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.w("Open", "io exception " + f, e);
            e.printStackTrace();
        }

        return score;
    }

    /**
     * Keeps only names ending in .xml or .mxl from the app's internal files directory. File.list
     * gives no guaranteed order, so which file loadNextFile reaches first depends on the
     * filesystem.
     */
    private List<File> getXMLFiles() {
        List<File> list = new ArrayList<>();
        File files = getFilesDir();
        String[] filenames = files.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".xml")
                        || filename.endsWith(".mxl");
            }
        });

        for (String fn : filenames) {
            list.add(new File(files, fn));
        }
        return list;
    }

    /**
     * Parses a plain MusicXML file straight from disk; validation and parse errors are logged and
     * yield null.
     */
    private SScore loadXMLFile(File f) {
        if (!f.getName().endsWith(".xml")) return null;
        try {
            LoadOptions options = new LoadOptions(LicenceKeyInstance.SeeScoreLibKey, true);
            return SScore.loadXMLFile(f, options);
        } catch (XMLValidationException e) {
            Log.w("sscore", "loadfile <" + f + "> xml validation error: " + e.getMessage());
        } catch (ScoreException e) {
            Log.w("sscore", "loadfile <" + f + "> error:" + e);
        }
        return null;
    }

    /**
     * Handles taps on both switches, the back area RlFish and the confirm text txtRight. Back
     * finishes without setting a result. Confirm validates the switches, builds the result beans
     * and finishes.
     */
    @OnClick({R.id.RlFish, R.id.txtRight, R.id.first_sw, R.id.first_sw2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_sw:
                type = 1;
                break;
            case R.id.first_sw2:
                type = 2;
                break;
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                // first_sw2 starts checked and stays checked even when the second row is hidden.
                // For a single-part score, this check alone catches the case where the only part
                // is switched off.
                if (!hasSecond) {
                    if (!first_sw.isChecked()) {
                        ToastUtils.showShort("至少选择一个乐器");
                        break;
                    }
                }
                // With two parts, at least one switch must be on.
                if (!first_sw.isChecked() && !first_sw2.isChecked()) {
                    ToastUtils.showShort("至少选择一个乐器");
                    break;
                }
                Intent intent = new Intent();
                firstData = new ScorePartBean();
                firstData.index = 0;
                // Volume is the slider value divided by 50 and rounded to one decimal by the
                // pattern; for example, 50 gives 1.0, 75 gives 1.5, and 33 gives 0.66, which is
                // formatted as 0.7.
                DecimalFormat df1 = new DecimalFormat("##0.0");
                firstData.vol = Float.parseFloat(df1.format(sliderValCents1/50f));
                firstData.enble = first_sw.isChecked();
                firstData.instrument = instrument1;
                // Without a second part, secondData is never built, so part2 is sent as null.
                if (hasSecond) {
                    secondData = new ScorePartBean();
                    secondData.index = 1;
                    DecimalFormat df2 = new DecimalFormat("##0.0");
                    secondData.vol = Float.parseFloat(df2.format(sliderValCents2/50f)) ;
                    Log.e("getPartVolume3", df1.format(sliderValCents1/50f) + "===" + df2.format(sliderValCents2/50f));
                    secondData.enble = first_sw2.isChecked();
                    secondData.instrument = instrument2;
                    Log.e("getInstrument4", instrument1 + "===");
                }
                intent.putExtra("part1", firstData);
                intent.putExtra("part2", secondData);
                setResult(11111, intent);
                finish();
                break;
        }
    }

    /**
     * Index into the getXMLFiles list that loadNextFile tries next.
     */
    private int nextFileIndex = 0;
    private int type = 1;
    /**
     * Instrument codes returned for each part; set by the wheels or by a match in loadScore.
     */
    private int instrument1 = 0;
    private int instrument2 = 0;
    private String IntType = "";
    /**
     * Wheel indexes matched in loadScore; they stay 0 when nothing matched.
     */
    private int inst1 = 0;
    private int inst2 = 0;
    /**
     * Left slider values; 50 corresponds to a volume of 1.0.
     */
    private int sliderValCents1 = 50;
    private int sliderValCents2 = 50;
    @BindView(R.id.LL1)
    LinearLayout LL1;
    @BindView(R.id.LL2)
    LinearLayout LL2;
    private ScorePartBean firstData;
    private ScorePartBean secondData;
    /**
     * Serializable so that instances can travel as Intent extras. index is 0 or 1 for the part,
     * vol is the scaled volume, enble is the switch state and instrument is the code taken from
     * dmiList.
     */
    public static class ScorePartBean implements Serializable {
        public int Progress;
        public int index;
        public float vol;
        public boolean enble = true;
        public int instrument;
    }

    private static final int kMinTempoBPM = 30;     // value shown at minimum Tempo slider
    private static final int kDefaultTempoBPM = 80;  // value shown at default Tempo slider
    private static final int kMaxTempoBPM = 240;    // value shown at maximum Tempo slider
    private static final double kMinTempoScaling = 0.1;  // scaling at minimim Tempo slider
    private static final double kMaxTempoScaling = 2.0;  // scaling at maximum Tempo slider

    private int scalingToTempoSliderPercent(double scaling) {
        return (int) ((scaling - kMinTempoScaling) / (kMaxTempoScaling - kMinTempoScaling) * 100.0 + 0.5);
    }

    private int tempoSliderPercentToBPM(int percent) {
        return (int) (percent / 100.0 * (kMaxTempoBPM - kMinTempoBPM)) + kMinTempoBPM;
    }

    private double tempoSliderPercentToScaling(int percent) {
        return percent / 100.0 * (kMaxTempoScaling - kMinTempoScaling)
                + kMinTempoScaling;
    }

    /**
     * Display names for both wheels, filled in initView in step with dmiList.
     */
    private List<String> instrumentList = new ArrayList<>();
    /**
     * Codes compared with the beans' instruments and returned in ScorePartBean.instrument; index i
     * pairs with instrumentList.get(i).
     */
    private List<Integer> dmiList = new ArrayList<>();
}
