/*
 * Turns the support section's FAQ, document, city contact and upload DTOs into domain models,
 * putting an empty string for missing text, 0 for missing numbers and false for missing flags. The
 * *Meta functions map a whole page as meta.toMeta(), the category link and each mapped object; a
 * null objects list gives an empty page.
 */
package app.mapper

import api.dto.CityContactsDto
import api.dto.CityDto
import api.dto.DocumentDto
import api.dto.FaqDto
import api.dto.MainMetaDto
import api.dto.UploadFileDto
import com.cyrafen.krona.domain.model.Document
import com.cyrafen.krona.domain.model.Faq
import com.cyrafen.krona.domain.model.MainMeta
import com.cyrafen.krona.domain.model.Region
import com.cyrafen.krona.domain.model.RegionsToConnect
import com.cyrafen.krona.domain.model.UploadFile

/**
 * The date goes through toApiDay, so a FAQ with no date or an unreadable one carries the current
 * date.
 */
fun FaqDto.toFaq(): Faq = Faq(
    aboutLk ?: false, answer.orEmpty(), date.toApiDay(), group.orEmpty(), id ?: 0, name.orEmpty(),
    publish ?: false, question.orEmpty(), resourceUri.orEmpty()
)

fun MainMetaDto<FaqDto>.toFaqMeta(): MainMeta<Faq> =
    MainMeta(meta.toMeta(), catLink.orEmpty(), objects.orEmpty().map { it.toFaq() })

/** A document with a file is a document; without one it is a link. */
fun DocumentDto.toDocument(): Document = Document(
    description.orEmpty(), file.orEmpty(), fileSize.orEmpty(), id ?: 0, image.orEmpty(), name.orEmpty(),
    resourceUri.orEmpty(), section.orEmpty(), cites.orEmpty().map { it.toCites() }, isDocument = !file.isNullOrEmpty()
)

fun MainMetaDto<DocumentDto>.toDocumentMeta(): MainMeta<Document> =
    MainMeta(meta.toMeta(), catLink.orEmpty(), objects.orEmpty().map { it.toDocument() })

fun CityContactsDto.toRegion(): Region = Region(nameCity.orEmpty(), phone.orEmpty(), isUserCity ?: false)

/**
 * nameCity is passed through as it came, with no empty-string default.
 */
fun CityDto.toRegionsToConnect(): RegionsToConnect = RegionsToConnect(nameCity)

fun UploadFileDto.toUploadFile(): UploadFile = UploadFile(path.orEmpty(), isSuccess ?: false, qquuid.orEmpty())
