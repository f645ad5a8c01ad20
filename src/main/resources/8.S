079Lpofyoa^ staoxj^ mjojj, c@wpe oa Scpbpeo@k qrpsqflt.
080C@wpe oa Ifmfo@k qrpsqflt.
081C@wpe oa zpssf }otuijastpc.
082C@wpe oa Acjanptprou% umjxu.
083C@wpe oa qmp~ae! Rpdphsla^ Iastaca.
084C@wpe oa Narlsjstslu% umjxu.
085Lpofyoa^ staoxj^ mjojj, c@wpe oa Bpm!zu% Pre@olu.
