package player.playlist.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Show methods keep only their latest call and replay it to a recreated view. Close, remove and
 * menu calls run once and are not replayed.
 */
interface PlayListView : MvpView {

    /**
    [showPlaylist] отображение списка файлов
    [items] список медиафайлов
    [currentMediaItemIndex] текущая позиция трека
     */
    @AddToEndSingle
    fun showPlaylist(items: List<Any>, currentMediaItemIndex: Int)

    /**
    [showNextTrack] отображение следующего трека
    [nextTrackName] имя следующего трека
     */
    @AddToEndSingle
    fun showNextTrack(nextTrackName: String)

    /**
    закрытие и вовзрат данных
     */
    @OneExecution
    fun closeWithResult(position: Int)

    /**
    отправка результата на удаление трека
     */
    @OneExecution
    fun sendRemoveResult(position: Int)

    /**
    [showTrackMenu] отображение диалогового окна
    @param [title] заголовок окна
    @param [path] адрес файла
    @param [extension] расширение файла
    @param [position] позиция трека в плейлисте
    @param [isCurrentTrack] является ли трек текущим
     */
    @OneExecution
    fun showTrackMenu(
        title: String,
        path: String,
        extension: String,
        position: Int,
        isCurrentTrack: Boolean
    )
}
