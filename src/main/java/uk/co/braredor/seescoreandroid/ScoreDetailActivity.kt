/*
 * Activity for a score's details. On creation it inflates its layout and reads the "IntType"
 * string extra; only when that is "2" does it fill the two part beans from serializable extras. Of
 * its fields, only IntType, bean1 and bean2 are assigned here.
 */
package uk.co.braredor.seescoreandroid

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import uk.co.braredor.base.PartBean1
import uk.co.braredor.base.PartBean2
import uk.co.braredor.sscore.SScore

class ScoreDetailActivity : AppCompatActivity() {
    private  val PrintContents:Boolean=true
    private var mSScore: SScore? = null
    private var bean1: PartBean1? = null
    private var bean2: PartBean2? = null
    private val type: Int = 1
    private var hasSecond: Boolean = false
    private val sliderValCents1:Int = 50
    private val sliderValCents2: Int = 50
    private var inst1: Int = 0
    private var inst2: Int = 0
    private var instrument1: Int = 0
    private var instrument2: Int = 0
    private var IntType: String = ""
    private val kMinTempoScaling: Double = 0.1
    private val kMaxTempoScaling: Double= 2.0
    private val instrumentList: List<String> = ArrayList()
    private val dmiList: List<Int> = ArrayList()

    private val kMinTempoBPM: Int = 30
    private val kMaxTempoBPM: Int = 240
    private val kDefaultTempoBPM: Int = 80

    private val CURRENT_FILE = "currentFile"



    private var nextFileIndex = 0
    private var currentFile: File? = null





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_detail)
        // A missing extra becomes the empty string, so the test below fails and both beans stay
        // null.
        IntType = intent.getStringExtra("IntType") ?: ""
        // For type "2" the two parts arrive under swapped extra keys
        if (IntType.equals("2")){
            // A missing extra or one of another class makes these non-null casts throw
            // ClassCastException.
            bean1=intent.getSerializableExtra("bean2") as PartBean1
            bean2=intent.getSerializableExtra("bean1") as PartBean2
        }

    }
}
