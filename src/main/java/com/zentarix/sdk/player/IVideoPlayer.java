package com.zentarix.sdk.player;

/**
 * Backend-neutral playback control. Every listener receives the player itself, so one listener can
 * serve several players.
 */
public interface IVideoPlayer {
    /** Загрузка медиа */
    void load(String url);

    /** Запуск воспроизведения */
    void play();

    /** Остановка воспроизведения */
    void stop();

    /** Пауза воспроизведения */
    void pause();

    /** Освобождение ресурсов */
    void dispose();

    /** Позиция плеера */
    long getPosition();

    /** Играет ли плеер медиа */
    boolean isPlaying();

    /** Есть ли загруженое медиа */
    boolean hasMedia();

    /** Обрезание */
    void setCrop(int left, int right, int top, int bottom);

    /** Угол поворота */
    void setRotation(int degrees);

    /** Установка слушетеля ошибок плеера */
    void setPlayerErrorListener(IPlayerErrorListener listener);

    /** Установка слушателя позиции воспроизведения */
    void setPositionChangedListener(IPositionChangedListener listener);

    /** Установка слушателя завершения */
    void setCompleteListener(IPlayerCompleteListener listener);

    /** Установка слушателя позиции архива */
    void setArchivePositionListener(IArchivePositionListener listener);

    /** Установка слушателя буфферизации */
    void setBufferingListener(IBufferingListener listener);

    /**
     * Saves one frame to fileName at width by height and reports the outcome as a boolean.
     */
    boolean takeSnapshot(String fileName, int width, int height);

    /** Установка громкости */
    void setVolume(int percent);

    /** Текущая громкость */
    int getVolume();

    interface IPlayerErrorListener {
        void onError(IVideoPlayer player);
    }

    /**
     * The position arrives as a float, unlike getPosition, which returns a long.
     */
    interface IPositionChangedListener {
        void onPositionChanged(IVideoPlayer player, float position);
    }

    interface IPlayerCompleteListener {
        void onPlayerComplete(IVideoPlayer player);
    }

    /**
     * Start and end of the archive range arrive as longs, and the current position as a float.
     */
    interface IArchivePositionListener {
        void onArchivePosition(IVideoPlayer player, long start, long end, float position);
    }

    interface IBufferingListener {
        void onBuffering(IVideoPlayer player, float percent);
    }
}
