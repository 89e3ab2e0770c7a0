package repository

import api.FrameApiService

/** Frames from the frame service; FrameVModel receives it from the DI graph. */
class FrameRepository(val apiService: FrameApiService)
