package com.zentarix.sdk.network.service.v4.streaming

import com.zentarix.sdk.network.data.v4.sensor.AirSensors
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v4.sensor.Led
import com.zentarix.sdk.network.data.v4.sensor.Lullaby
import com.zentarix.sdk.network.data.v4.sensor.LullabySong
import com.zentarix.sdk.network.data.v4.sensor.MotionDetector
import com.zentarix.sdk.network.data.v4.sensor.MotionDetectorSensitivity
import com.zentarix.sdk.network.data.v4.sensor.SoundDetector
import com.zentarix.sdk.network.data.v4.sensor.SoundDetectorSensitivity
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.networkcall.NetworkCall
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All endpoints address a camera by a String server id plus an Int camera id. Each plugin path is
 * shared by several verbs: GET reads the setting, POST sets or enables it, and DELETE disables it,
 * so renaming a path means changing every method that uses it. Setters and disablers return
 * NetworkCall<Void>, so no response body is parsed for them. rzoom, startTime, endTime and speed
 * are the only nullable parameters, and every other one must be supplied. startTime and endTime
 * are Int seconds, so no value above 2147483647 (2^31 - 1) can be passed. getStream returns the
 * raw ResponseBody rather than a parsed object, which leaves the caller to read the stream. The
 * LED setter takes a plain String state while its getter returns Led, whereas the IR LED pair uses
 * IrLed both ways. Microphone sensitivity is a bare Int sent as "sens". The motion and sound
 * detectors take typed sensitivity values, so the text sent for them depends on how those types
 * are rendered as query values.
 */
interface StreamingApi4ServiceBase {

    /**
     * Move camera
     *
     * @param serverId Server identifier
     * @param cameraId Camera identifier
     * @param relativeZoom Camera zoom. Values>0 zoom in (magnify), values<0 zoom out (minimize)
     * @param moveDirection Movement direction
     */
    @GET("/ptz")
    fun moveCamera(
        @Query("server") serverId: String,
        @Query("camera") cameraId: Int,
        @Query("rzoom") relativeZoom: Int?,
        @Query("move") moveDirection: String?
    ): NetworkCall<Void>

    /**
     * getMicrophoneSensitivity
     * Returns microphone sensitivity.
     *
     * @param server server id.
     * @param cameraId camera id.
     * @return the information about microphone sensitivity level.
     */
    @GET("/plugin/mic_sensitivity")
    fun getMicrophoneSensitivity(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Int>

    /**
     * setMicrophoneSensitivity
     * Set microphone sensitivity.
     *
     * @param server server id.
     * @param cameraId camera id.
     * @param sensitivity value
     */
    @POST("/plugin/mic_sensitivity")
    fun setMicrophoneSensitivity(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("sens") sensitivity: Int
    ): NetworkCall<Void>

    /**
     * Get HTTP flash/HLS stream
     *
     * @param mode Mode
     * @param serverId Server identifier
     * @param cameraId Camera identifier
     * @param startTimeInSeconds Start time
     * @param endTimeInSeconds End time
     * @param playbackRate Playback rate
     * @param videoCodec Video codec
     * @param audioCodec Audio codec
     * @param imageQuality Image quality
     * @param sessionId Session id
     */
    @GET("/flv/{mode}")
    fun getStream(
        @Path("mode") mode: String,
        @Query("server") serverId: String,
        @Query("camera") cameraId: Int,
        @Query("startTime") startTimeInSeconds: Int?,
        @Query("endTime") endTimeInSeconds: Int?,
        @Query("speed") playbackRate: Int?,
        @Query("vcodec") videoCodec: String,
        @Query("acodec") audioCodec: String,
        @Query("q") imageQuality: ImageQuality,
        @Query("sessionId") sessionId: String?
    ): NetworkCall<ResponseBody>

    /**
     * Change the led mode of camera
     *
     * @param server Server id.
     * @param cameraId Camera id.
     * @param ledState led State
     */
    @POST("/plugin/led_switch")
    fun setLed(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("state") ledState: String
    ): NetworkCall<Void>

    /**
     * Get the state of led mode of the camera
     *
     * @param server Server id.
     * @param cameraId Camera id.
     */
    @GET("/plugin/led_switch")
    fun getLed(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Led>

    /**
     * Enable lullaby.
     *
     * @param server Server id.
     * @param cameraId Camera id.
     * @param songIndex Song to play.
     * @param volume Volume of the sound
     */
    @POST("/plugin/lullaby")
    fun enableLullaby(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("song") songIndex: LullabySong,
        @Query("volume") volume: Int
    ): NetworkCall<Void>

    /**
     * Disable lullaby.
     *
     * @param server Server id.
     * @param cameraId Camera id.
     */
    @DELETE("/plugin/lullaby")
    fun disableLullaby(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Void>

    /**
     * Get lullaby settings.
     *
     * @param server Server id.
     * @param cameraId Camera id.
     * @return information about lullaby.
     */
    @GET("/plugin/lullaby")
    fun getLullaby(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Lullaby>

    /**
     * Set motion detector settings
     *
     * @param server Server ID
     * @param cameraId Camera ID
     * @param x X coordinate
     * @param y Y coordinate
     * @param width Width
     * @param height Height
     * @param sensitivity Sensitivity
     */
    @POST("/plugin/motion_detector")
    fun setMotionDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("x") x: Int,
        @Query("y") y: Int,
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Query("sensitivity") sensitivity: MotionDetectorSensitivity
    ): NetworkCall<Void>

    /**
     * Get motion detector settings
     *
     * @param server Server ID
     * @param cameraId Camera ID
     */
    @GET("/plugin/motion_detector")
    fun getMotionDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<MotionDetector>

    /**
     * Disable motion detector
     *
     * @param server Server ID
     * @param cameraId Camera ID
     */
    @DELETE("/plugin/motion_detector")
    fun disableMotionDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Void>

    /**
     * Enable air sensor alerts.
     *
     * @param server server id.
     * @param cameraId camera id.
     * @param lower lower threshold.
     * @param upper upper threshold.
     */
    @POST("/plugin/sensors")
    fun enableAirSensorsAlerts(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("lower") lower: Int,
        @Query("upper") upper: Int
    ): NetworkCall<Void>

    /**
     * getAirSensors
     * Get sensor alert params.
     *
     * @param server server id.
     * @param cameraId camera id.
     */
    @GET("/plugin/sensors")
    fun getAirSensors(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<AirSensors>

    /**
     * disableAirSensorsAlerts
     * Disable air sensor alerts.
     *
     * @param server server id.
     * @param cameraId camera id.
     */
    @DELETE("/plugin/sensors")
    fun disableAirSensorsAlerts(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Void>

    /**
     * setSoundDetector
     * Enable sound detector
     *
     * @param server server id.
     * @param cameraId camera id.
     * @param sensitivity level sensitivity.
     */
    @POST("/plugin/sound_detector")
    fun setSoundDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("sensitivity") sensitivity: SoundDetectorSensitivity
    ): NetworkCall<Void>

    /**
     * getSoundDetector
     * Get settings sound detector
     *
     * @param server server id.
     * @param cameraId camera id.
     */
    @GET("/plugin/sound_detector")
    fun getSoundDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<SoundDetector>

    /**
     * disableSoundDetector
     * Disable sound detector
     *
     * @param server server id.
     * @param cameraId camera id.
     */
    @DELETE("/plugin/sound_detector")
    fun disableSoundDetector(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<Void>

    /**
     * Set IR LED
     * @param server server id
     * @param cameraId camera id
     * @param value state
     */
    @POST("/plugin/ir_led")
    fun setIrLed(
        @Query("server") server: String,
        @Query("camera") cameraId: Int,
        @Query("state") value: IrLed
    ): NetworkCall<Void>

    /**
     * Get IR LED state
     * @param server server id
     * @param cameraId camera id
     */
    @GET("/plugin/ir_led")
    fun getIrLed(
        @Query("server") server: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<IrLed>
}
