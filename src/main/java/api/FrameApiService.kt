package api

/**
 * The frame service API that the DI graph builds with Retrofit over
 * https://service.example/api/photo-sticker/. No caller makes a request through it yet.
 */
interface FrameApiService
