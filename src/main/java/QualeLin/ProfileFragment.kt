/*
 * Shows the user's name, avatar photo and coin balance, with a bouncing logo, a confetti stream
 * and a swing animation. onCreateView inflates the layout, and onViewCreated then wires each view
 * in a fixed order, storing the root and logo views in fields that later handlers read. User data
 * comes from the application's main activity's appData. The swing is guarded by isSwinging and
 * ends in a BonusRevealer, and another BonusRevealer observes the coin store's live data.
 */
package QualeLin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.billing.BillingCallback
import com.MyApplication
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.squareup.picasso.Picasso
import app.db.RoundedCornersTransformation
import com.R
import java.io.File
import app.listeners.SwitchClickListener
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

open class ProfileFragment : BaseFragment() {

    lateinit var rootView: View
    lateinit var proceedButton: Button
    lateinit var avatarImage: AppCompatImageView
    lateinit var coinsText: TextView
    lateinit var animationView: LottieAnimationView
    @JvmField
    var isSwinging: Boolean = false
    lateinit var konfettiView: KonfettiView

    /**
     * Both direction bounds use this angle, so every particle leaves at the same angle, with a
     * speed between 1 and 2.
     */
    private val angle = 90.0
    private val startVelocity = 1f
    private val endVelocity = 2f

    private val size = 12
    private val mass = 1.0f

    private val lifetimeLimit = 6000L
    private val fadeOutApply: Boolean = false

    /**
     * Each swing lasts 50 ms and is repeated 16 times before BonusRevealer runs.
     */
    private val animationInterval = 50L
    private val animationRepeat = 16

    /**
     * After a 1000 ms delay the logo bounces for 1000 ms, then BillingCallback runs; avatarImage
     * must already be set.
     */
    fun startBounceAnimation() {
        YoYo.with(Techniques.Bounce)
            .delay(1000)
            .duration(1000)
            .onEnd(BillingCallback(this, 2))
            .playOn(avatarImage)
    }

    fun startSwingAnimation() {
        // Set before the animation starts, so it already reads true while the swing runs; a second
        // tap (logo or proceed) then starts no second swing, which would grant the bonus again.
        if (isSwinging) return
        isSwinging = true
        YoYo.with(Techniques.Swing).duration(animationInterval)
            .repeat(animationRepeat)
            .onEnd(BonusRevealer(this))
            .playOn(avatarImage)
    }

    private fun setUserText(view: View) {
        val nameText = view.findViewById<TextView>(R.id.textUserName)
        nameText.text = MyApplication.instance.mainActivity.appData.userName
    }

    private fun setAvatarImage(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.imageAvatar)
        val appData = MyApplication.instance.mainActivity.appData
        // Starts from a request with no source and replaces it with a file load only when
        // appData.photo is set.
        var request = Picasso.with(activity).load(null as String?)
        if (appData.photo != null) {
            request = Picasso.with(activity).load(File(appData.photo!!))
        }
        // If building the placeholder runs out of memory, the error is swallowed and the request
        // is still sent with the options set before it.
        try {
            request.placeholder(ImageLoader.getPlaceholder(activity, 7))
            request.error(ImageLoader.getPlaceholder(activity, 7))
            request.fit()
            request.centerCrop()
            request.transform(RoundedCornersTransformation(7))
        } catch (exc: OutOfMemoryError) {}
        request.into(imageView, null)
    }

    private fun setCoinsText(view: View) {
        val appData = MyApplication.instance.mainActivity.appData
        coinsText = view.findViewById(R.id.textCoinsBalance)
        coinsText.text = appData.coins.toString()
        // Bound to viewLifecycleOwner, so the observer is dropped when this view is destroyed.
        MyApplication.instance.mainActivity.coinsStore.coinsLiveData.observe(
            viewLifecycleOwner,
            BonusRevealer(this)
        )
    }

    private fun setImageButtonClick() {
        // The logo view is avatarImage, which both animations play on.
        avatarImage = rootView.findViewById(R.id.imageLogo)
        avatarImage.setOnClickListener(NavigationClickListener(this, 0))
        startBounceAnimation()
    }

    private fun setConfetti(view: View) {
        konfettiView = view.findViewById(R.id.viewKonfetti)
        // Builds after the first layout so konfettiView.width holds its measured size; the listener
        // then removes itself, so later layout passes start no more streams.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Particles start between x 0 and width + 500 and between y -50 and 500, at one
                // particle per second.
                konfettiView.build()
                    .addColors(Color.parseColor("#FF1493"))
                    .setDirection(angle, angle).setSpeed(startVelocity, endVelocity)
                    .setFadeOutEnabled(fadeOutApply)
                    .setRotationEnabled(true)
                    .setTimeToLive(lifetimeLimit)
                    .addShapes(Shape.Square)
                    .addSizes(Size(size, mass))
                    .setPosition(0f, konfettiView.width + 500f, -50f, 500f)
                    .streamFor(1, -2L)
            }
        })
    }

    private fun setProceedButton() {
        proceedButton = rootView.findViewById(R.id.buttonProceed)
        proceedButton.setOnClickListener(SwitchClickListener(this, 2))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before the setup calls, because setImageButtonClick and setProceedButton read
        // rootView; setConfetti runs first so its listener is in place before the first layout.
        rootView = view;
        setConfetti(view)
        setUserText(view)
        setAvatarImage(view)
        setCoinsText(view)
        setImageButtonClick()
        setProceedButton()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }
}
